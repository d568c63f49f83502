package com.torrodex.coach.sportstrackingdata.services

import org.koin.mp.KoinPlatformTools

/**
 * The platform tools whose default context holds the started container.
 */
object DefaultSettings {
    /**
     * This always returns the KoinPlatformTools object itself. The three aliases below return this
     * same object, so they are interchangeable.
     */
    @JvmStatic
    val defaults: KoinPlatformTools
        get() = KoinPlatformTools

    /** Same as [defaults], under the name the short-named callers (zt.f0) read. */
    @JvmStatic
    val a_7: KoinPlatformTools
        get() = defaults

    /** Same as [defaults], under the name coroutines.ErrorReporter reads. */
    @JvmStatic
    val entries: KoinPlatformTools
        get() = defaults

    /** Same as [defaults], under the name rc.DefaultIntSupplier reads. */
    @JvmStatic
    val items: KoinPlatformTools
        get() = defaults
}
