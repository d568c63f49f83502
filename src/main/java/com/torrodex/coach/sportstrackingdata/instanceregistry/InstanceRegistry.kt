/*
 * Holds a Koin reference, a concurrent map of instances and an unsynchronized map of
 * single-instance factories keyed by Int.
 */
package com.torrodex.coach.sportstrackingdata.instanceregistry

import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap

class InstanceRegistry(val _koin: org.koin.core.Koin) {
    val instances = ConcurrentHashMap<Any, Any>()
    val factories = HashMap<Int, org.koin.core.instance.SingleInstanceFactory<*>>()
}
