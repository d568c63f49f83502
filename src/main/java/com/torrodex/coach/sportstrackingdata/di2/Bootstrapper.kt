package com.torrodex.coach.sportstrackingdata.di2

import com.torrodex.coach.sportstrackingdata.logging.LogLevel
import com.torrodex.coach.sportstrackingdata.me0.InstanceRegistry

class Bootstrapper {
    val container = DiContainer()

    val eager = true

    /**
     * Registers the single registry eagerly; only the INFO branch measures and logs the time
     * taken.
     */
    fun loadModules(modules: InstanceRegistry) {
        val moduleList = listOf(modules)
        val logger = container.logger
        if (logger.isAt(LogLevel.INFO)) {
            val start = System.nanoTime()
            container.registerModules(moduleList, eager, false)
            // Nanoseconds to milliseconds, e.g. 2,500,000 ns gives 2.5 ms.
            val duration = (System.nanoTime() - start) / 1E06
            logger.log(LogLevel.INFO, "Started ${container.registry.definitions.size} definitions in $duration ms")
        } else {
            // Same registration as above, without timing, when INFO logging is off.
            container.registerModules(moduleList, eager, false)
        }
    }
}
