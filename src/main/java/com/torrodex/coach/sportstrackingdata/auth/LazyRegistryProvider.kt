package com.torrodex.coach.sportstrackingdata.auth

import kotlin.LazyThreadSafetyMode

class LazyRegistryProvider(qualifier: com.torrodex.coach.sportstrackingdata.oe0.b) : com.torrodex.coach.sportstrackingdata.fe0.a {
    /**
     * Built once on first access and shared, with synchronized initialization so concurrent
     * readers get one instance.
     */
    val lazyRegistry = lazy(
        mode = LazyThreadSafetyMode.SYNCHRONIZED,
        initializer = ScopedInjectLazy(
            componentProvider = this,
            scope = qualifier,
            tokenSupplier = TokenSupplier(),
        )
    )

    override fun h(): com.torrodex.coach.sportstrackingdata.ee0.a =
        com.torrodex.coach.sportstrackingdata.fe0.a.a_2.a()
}
