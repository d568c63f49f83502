package com.torrodex.coach.sportstrackingdata.iot

import android.content.Context
import com.torrodex.coach.sportstrackingdata.component.ComponentProvider
import com.torrodex.coach.sportstrackingdata.component.DependencyComponentRoot
import com.torrodex.coach.sportstrackingdata.di2.DiContainer

/**
 * Every getContainer call asks for a fresh container through the factory.
 */
internal class ScopeOwner: ComponentProvider {
    override fun getContainer(): DiContainer {
        return ComponentProvider.createContainer()
    }

    /**
     * Resolved once under a lock on first access, then reused.
     */
    val koinScope: Context by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        val component: ComponentProvider = this
        val scope = if (component is DependencyComponentRoot) {
            component.getScope()
        } else {
            component.getContainer().registry.rootScope
        }
        scope.a(null, Context::class, null) as Context
    }
}
