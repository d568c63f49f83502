/*
 * Caches each class's JVM name so that repeated lookups skip reflection.
 */
package com.torrodex.coach.sportstrackingdata.reflection

import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass

private val classNameCache = ConcurrentHashMap<KClass<*>, String>()

/**
 * Lookup and store are separate steps, so two threads may both compute the name, and both store
 * the same string.
 */
fun KClass<*>.getClassName(): String =
    classNameCache[this] ?: java.name.also { classNameCache[this] = it }
