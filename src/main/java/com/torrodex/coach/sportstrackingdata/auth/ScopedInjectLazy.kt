@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)
package com.torrodex.coach.sportstrackingdata.auth

/**
 * Defers a lookup of Holder until invoked, passing the qualifier and the parameter provider
 * through unchanged on every call.
 */
class ScopedInjectLazy(
    private val component: org.koin.core.component.KoinComponent,
    private val qualifier: org.koin.core.qualifier.Qualifier?,
    private val parametersProvider: () -> Any?
) : () -> Any? {
    // Resolved from the component's own scope when it has one, else from the root scope
    override fun invoke(): Any? {
        val component = component
        return (if (component is org.koin.core.component.KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope)
            .get(
                Holder::class,
                qualifier,
                parametersProvider as () -> org.koin.core.parameter.ParametersHolder
            )
    }
}
