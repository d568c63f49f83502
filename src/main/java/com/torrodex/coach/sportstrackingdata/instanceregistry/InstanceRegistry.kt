package com.torrodex.coach.sportstrackingdata.instanceregistry

import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap

class InstanceRegistry(val _koin: com.torrodex.coach.sportstrackingdata.ee0.a) {
    /**
     * Safe for concurrent access, unlike factories, which is a plain HashMap keyed by Int.
     */
    val instances = ConcurrentHashMap<Any, Any>()
    val factories = HashMap<Int, com.torrodex.coach.sportstrackingdata.ke0.d<*>>()
}
