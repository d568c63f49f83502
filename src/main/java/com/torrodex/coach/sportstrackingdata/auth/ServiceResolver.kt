/*
 * Looks up the Android Context from Koin for a given component, choosing the scope by the
 * component's kind.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)
package com.torrodex.coach.sportstrackingdata.auth

import android.content.Context
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.qualifier.Qualifier

internal class ServiceResolver(private val owner: KoinComponent, private val defaultProvider: ValueSupplier): () -> Context {
    /**
     * Always null, so the lookup is for the unqualified Context definition.
     */
    private val qualifier: Qualifier? = null

    override fun invoke() : Context {
        // scoped components resolve from their own scope, the others from the root scope
        return (if (owner is KoinScopeComponent) owner.scope else owner.getKoin().scopeRegistry.rootScope).get(Context::class, qualifier, defaultProvider as () -> org.koin.core.parameter.ParametersHolder)
    }
}
