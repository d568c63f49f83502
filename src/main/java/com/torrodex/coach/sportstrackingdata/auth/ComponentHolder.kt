package com.torrodex.coach.sportstrackingdata.auth

import com.torrodex.coach.sportstrackingdata.fe0.a
import com.torrodex.coach.sportstrackingdata.fe0.b
import com.torrodex.coach.sportstrackingdata.lp.StringFormatter

internal class ComponentHolder : a {

    // Resolved from the component's own scope when it has one, otherwise from the root scope.
    private val lazyDependency: Lazy<AuthDependency> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        val component: a = this
        // Uses the component's own scope when it is a b, otherwise falls back to the root scope.
        val scope = if (component is b) component.a() else component.h().a.b
        // Looks up AuthDependency by class with no qualifier and no parameters.
        scope.a({ StringFormatter.format(null) }, AuthDependency::class, null)
    }

}
