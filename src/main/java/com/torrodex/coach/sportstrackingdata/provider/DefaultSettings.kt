package com.torrodex.coach.sportstrackingdata.provider

import org.koin.mp.KoinPlatformTools

/**
 * The platform tools whose default context holds the started container.
 */
object DefaultSettings {
    @JvmStatic
    val defaults: KoinPlatformTools
        get() = KoinPlatformTools
}
