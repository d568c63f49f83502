package com.torrodex.coach.sportstrackingdata.instanceregistry

import java.util.HashSet
import java.util.concurrent.ConcurrentHashMap

class RootScopeHolder(_koin: com.torrodex.coach.sportstrackingdata.ee0.a) {

    val scopes = HashSet<com.torrodex.coach.sportstrackingdata.oe0.a>()
    val rootScope: com.torrodex.coach.sportstrackingdata.qe0.b

    companion object {
        /**
         * Every holder shares this one root qualifier.
         */
        val rootQualifier = com.torrodex.coach.sportstrackingdata.oe0.b("_root_")
    }

    init {
        // This map is local to init, so only rootScope and scopes outlive construction.
        val scopeRegistry: MutableMap<Any, com.torrodex.coach.sportstrackingdata.qe0.b> = ConcurrentHashMap()
        rootScope = com.torrodex.coach.sportstrackingdata.qe0.b(
            rootQualifier,
            _koin
        )
        // The root scope's a_7 is put in scopes, while its b_3 is the registry key.
        scopes.add(rootScope.a_7)
        scopeRegistry[rootScope.b_3] = rootScope
    }
}
