package com.torrodex.coach.sportstrackingdata.callbacks

import dagger.internal.DoubleCheck
import dagger.internal.Provider

/**
 * Providers of the application component. Each one builds its dependency through
 * [RideAppComponent.ProviderFactory] once, on first use, and then returns that instance.
 */
object Providers {

    /**
     * Each call returns a separate provider, so two calls with the same index build two instances.
     * DoubleCheck makes each provider's get() thread-safe.
     */
    @JvmStatic
    fun <T> create(component: RideAppComponent, index: Int): Provider<T> =
        DoubleCheck.provider(RideAppComponent.ProviderFactory<T>(component, index))
}
