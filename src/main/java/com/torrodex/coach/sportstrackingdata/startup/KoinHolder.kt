package com.torrodex.coach.sportstrackingdata.startup

import org.koin.core.Koin
import org.koin.core.module.Module

/**
 * Holder of the started container
 */
object KoinHolder {

    /**
     * This is null until startKoin assigns it.
     */
    @JvmField
    var koinApplication: Koin? = null

    /**
     * Give current KoinApplication instance
     */
    fun getKoinApplication(): Koin = koinApplication ?: error("KoinApplication has not been started")

    /**
     * Load module in the current Koin instance
     */
    fun loadModules(modules: List<Module>, createEagerInstances: Boolean) {
        // Loading takes the same lock as startKoin. allowOverride is true, so a later module can
        // replace earlier definitions.
        synchronized(this) {
            getKoinApplication().loadModules(modules, allowOverride = true, createEagerInstances = createEagerInstances)
        }
    }
}
