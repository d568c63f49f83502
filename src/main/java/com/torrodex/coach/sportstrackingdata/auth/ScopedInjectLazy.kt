package com.torrodex.coach.sportstrackingdata.auth

/**
 * Defers a lookup of Holder until invoked, passing the qualifier and the parameter provider
 * through unchanged on every call.
 */
class ScopedInjectLazy(
    private val component: com.torrodex.coach.sportstrackingdata.fe0.a,
    private val qualifier: com.torrodex.coach.sportstrackingdata.oe0.a?,
    private val parametersProvider: () -> Any?
) : () -> Any? {
    // Resolved from the component's own scope when it has one, else from the root scope
    override fun invoke(): Any? {
        val component = component
        return (if (component is com.torrodex.coach.sportstrackingdata.fe0.b) component.a() else component.h().a.b)
            .a(
                parametersProvider,
                Holder::class,
                qualifier
            )
    }
}
