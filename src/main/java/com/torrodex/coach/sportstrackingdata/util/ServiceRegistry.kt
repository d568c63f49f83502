package com.torrodex.coach.sportstrackingdata.util

import org.koin.mp.KoinPlatformTools
import java.util.function.Supplier

/**
 * Looks up the container that startKoin put in the platform's default context. Each get() reads
 * the context again, so it follows a restart; it throws IllegalStateException before the first
 * start.
 */
object ServiceRegistry {

    @JvmField
    val current: Supplier<ServiceSession> = Supplier {
        // Resolving inside the supplier rather than once keeps every caller on the container
        // currently started; defaultContext().get() throws before startKoin.
        ServiceSession(KoinPlatformTools.defaultContext().get())
    }

    /** Same lookup as [current]. */
    @JvmField
    val supplier: Supplier<ServiceSession> = current

    /** Same lookup as [current], under the name the short-named callers (y9) read. */
    @JvmField
    val b: Supplier<ServiceSession> = current

    /** Same lookup as [current], under the name coroutines.ErrorReporter reads. */
    @JvmField
    val threadState: Supplier<ServiceSession> = current
}
