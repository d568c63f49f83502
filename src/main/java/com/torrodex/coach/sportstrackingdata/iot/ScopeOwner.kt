/*
 * Resolves an Android Context from Koin lazily and only once. ScopeOwner implements KoinComponent
 * but not KoinScopeComponent, so the Context always comes from the root scope. The getKoin
 * override just delegates to the default.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)
package com.torrodex.coach.sportstrackingdata.iot

import android.content.Context
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.Koin

internal class ScopeOwner: KoinComponent {
    override fun getKoin(): Koin {
        return super.getKoin()
    }

    val koinScope: Context by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        val component: KoinComponent = this
        val scope = if (component is KoinScopeComponent) {
            component.scope
        } else {
            component.getKoin().scopeRegistry.rootScope
        }
        scope.get(Context::class, null, null) as Context
    }
}
