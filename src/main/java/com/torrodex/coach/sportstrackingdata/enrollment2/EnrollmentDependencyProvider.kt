/*
 * Resolves a ThingRegistrationService from Koin on each call to invoke, using the component's own
 * scope when it has one and the root scope otherwise. Inside this file the service goes by the
 * import alias EnrollmentDependency.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)
package com.torrodex.coach.sportstrackingdata.enrollment2

import kotlin.jvm.functions.Function0
import com.torrodex.coach.sportstrackingdata.enrollment2.ThingRegistrationService as EnrollmentDependency

class EnrollmentDependencyProvider(
    val component: org.koin.core.component.KoinComponent
) : Function0<EnrollmentDependency> {
    val qualifier: org.koin.core.qualifier.Qualifier? = null
    val parameters: Function0<*>? = null

    override fun invoke(): EnrollmentDependency {
        // A KoinScopeComponent supplies its own scope; any other uses the root scope.
        val root = if (component is org.koin.core.component.KoinScopeComponent) {
            component.scope
        } else {
            component.getKoin().scopeRegistry.rootScope
        }
        // Qualifier and parameters are both null, so the lookup matches the unqualified definition
        // and passes no parameters. The cast on the null parameters value only fits the signature
        // of get.
        return root.get(EnrollmentDependency::class, qualifier, parameters as (() -> org.koin.core.parameter.ParametersHolder)?)
    }
}
