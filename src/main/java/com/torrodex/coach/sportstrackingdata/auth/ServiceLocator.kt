package com.torrodex.coach.sportstrackingdata.auth

import android.content.Context
import com.torrodex.coach.sportstrackingdata.di2.DiContainer
import com.torrodex.coach.sportstrackingdata.di.ComponentProvider
import kotlin.LazyThreadSafetyMode

internal class ServiceLocator: ComponentProvider {
    /**
     * SYNCHRONIZED makes the Context resolve once even with concurrent first access.
     */
    internal val context: Context by lazy(LazyThreadSafetyMode.SYNCHRONIZED, ServiceResolver(this, ValueSupplier()))
    override fun getKoin(): DiContainer = ComponentProvider.defaultContainer()
}
