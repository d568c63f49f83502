package com.torrodex.coach.sportstrackingdata.instanceregistry

import java.util.HashSet
import java.util.concurrent.ConcurrentHashMap

class RootScopeHolder(_koin: org.koin.core.Koin) {

    val scopes = HashSet<org.koin.core.qualifier.Qualifier>()
    val rootScope: org.koin.core.scope.Scope

    companion object {
        /**
         * Every holder shares this one root qualifier.
         */
        val rootQualifier = org.koin.core.qualifier.StringQualifier("_root_")
    }

    init {
        // This map is local to init, so only rootScope and scopes outlive construction.
        val scopeRegistry: MutableMap<Any, org.koin.core.scope.Scope> = ConcurrentHashMap()
        rootScope = org.koin.core.scope.Scope(
            rootQualifier, "_root_", true,
            _koin
        )
        // The root scope's scopeQualifier is put in scopes, while its id is the registry key.
        scopes.add(rootScope.scopeQualifier)
        scopeRegistry[rootScope.id] = rootScope
    }
}
