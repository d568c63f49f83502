/*
 * Keeps no fields, and the Koin argument is not stored.
 */
package com.torrodex.coach.sportstrackingdata.instanceregistry

import java.util.concurrent.ConcurrentHashMap

class ScopeRegistryHelper(_koin: org.koin.core.Koin) {

    init {
        ConcurrentHashMap<Any, Any>()
    }
}
