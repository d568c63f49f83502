/*
 * Wraps a Koin container and loads one module into it. When the container's logger is at INFO
 * level, it times the load and logs how many definitions are registered.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)
package com.torrodex.coach.sportstrackingdata.di2

import org.koin.core.Koin
import org.koin.core.logger.Level
import org.koin.core.module.Module

class Bootstrapper(val container: Koin = Koin()) {

    val eager = true

    fun loadModules(modules: Module) {
        val moduleList = listOf(modules)
        val logger = container.logger
        if (logger.isAt(Level.INFO)) {
            val start = System.nanoTime()
            container.loadModules(moduleList, eager, false)
            // Nanoseconds divided by 1E06 give milliseconds as a Double, so 2,500,000 ns becomes
            // 2.5 ms.
            val duration = (System.nanoTime() - start) / 1E06
            logger.log(Level.INFO, "Started ${container.instanceRegistry.size()} definitions in $duration ms")
        } else {
            container.loadModules(moduleList, eager, false)
        }
    }
}
