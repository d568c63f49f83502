@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)
package com.torrodex.coach.sportstrackingdata.auth

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.parametersOf
import com.torrodex.coach.sportstrackingdata.auth.AuthViewModel2 as AuthDependency

internal class ComponentHolder : KoinComponent {

    // Resolved from the component's own scope when it has one, otherwise from the root scope.
    internal val lazyDependency: Lazy<AuthDependency> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        val component: KoinComponent = this
        // Uses the component's own scope when it is a KoinScopeComponent, otherwise falls back to the root scope.
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        // Looks up AuthDependency by class with no qualifier and no parameters.
        scope.get(AuthDependency::class, null, { parametersOf() })
    }

}
