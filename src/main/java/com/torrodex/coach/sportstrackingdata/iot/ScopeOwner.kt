@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)
package com.torrodex.coach.sportstrackingdata.iot

import android.content.Context
import org.koin.core.component.KoinComponent as ComponentProvider
import org.koin.core.component.KoinScopeComponent as DependencyComponentRoot
import org.koin.core.Koin

/**
 * Every getContainer call asks for a fresh container through the factory.
 */
internal class ScopeOwner: ComponentProvider {
    override fun getKoin(): Koin {
        return super.getKoin()
    }

    /**
     * Resolved once under a lock on first access, then reused.
     */
    val koinScope: Context by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        val component: ComponentProvider = this
        val scope = if (component is DependencyComponentRoot) {
            component.scope
        } else {
            component.getKoin().scopeRegistry.rootScope
        }
        scope.get(Context::class, null, null) as Context
    }
}
