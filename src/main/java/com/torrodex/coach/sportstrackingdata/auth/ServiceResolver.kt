package com.torrodex.coach.sportstrackingdata.auth

import android.content.Context
import com.torrodex.coach.sportstrackingdata.di.ComponentProvider
import com.torrodex.coach.sportstrackingdata.di.DependencyComponentRoot
import com.torrodex.coach.sportstrackingdata.qualifier.KoinQualifier

/**
 * Resolves the Context from the DI container, falling back to defaultProvider's value.
 */
internal class ServiceResolver(private val owner: ComponentProvider, private val defaultProvider: ValueSupplier): () -> Context {
    /**
     * Always null, so the lookup is unqualified.
     */
    private val qualifier: KoinQualifier? = null

    override fun invoke() : Context {
        // scoped components resolve from their own scope, the others from the root scope
        return (if (owner is DependencyComponentRoot) owner.scope() else owner.getKoin().scopeRegistry.rootScope).resolve(defaultProvider, Context::class, qualifier)
    }
}
