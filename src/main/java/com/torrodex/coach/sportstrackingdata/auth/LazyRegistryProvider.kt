/*
 * Resolves a Koin registry for the given qualifier once, on first read of lazyRegistry.
 */
package com.torrodex.coach.sportstrackingdata.auth

import kotlin.LazyThreadSafetyMode

class LazyRegistryProvider(qualifier: org.koin.core.qualifier.StringQualifier) : org.koin.core.component.KoinComponent {
    /**
     * SYNCHRONIZED makes concurrent first reads wait for the single initializer run.
     */
    val lazyRegistry = lazy(
        mode = LazyThreadSafetyMode.SYNCHRONIZED,
        initializer = ScopedInjectLazy(
            component = this,
            qualifier = qualifier,
            parametersProvider = StringFormatLambda(),
        )
    )

    override fun getKoin(): org.koin.core.Koin =
        super.getKoin()
}
