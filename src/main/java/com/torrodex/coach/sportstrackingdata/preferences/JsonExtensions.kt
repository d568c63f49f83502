package com.torrodex.coach.sportstrackingdata.preferences

import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * Parses this JSON text into a [T] with the app's Moshi instance; generic types such as lists
 * keep their element type. Null when the JSON is the literal null.
 */
@OptIn(ExperimentalStdlibApi::class)
inline fun <reified T> String.fromJson(): T? =
    MoshiProvider.moshi().adapter<T>(typeOf<T>().javaType).fromJson(this)
