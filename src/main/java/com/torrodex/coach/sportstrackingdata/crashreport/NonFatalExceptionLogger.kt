/*
 * Reports a caught throwable twice: as an error line to the app Logger, then as an exception to
 * the CrashLogger.
 */
package com.torrodex.coach.sportstrackingdata.crashreport

import com.torrodex.coach.sportstrackingdata.logging.Logger

public class NonFatalExceptionLogger constructor(
    private val crashLoggerRepository: CrashLogger
) {

    public fun logNonFatal(exception: Throwable){
        // A null exception message is printed by the template as the text null.
        Logger.instance.error("NonFatalException ${exception.message}")
        crashLoggerRepository.logException(exception)
    }

    /** Runs the use case: the same as [logNonFatal]. */
    public operator fun invoke(exception: Throwable) = logNonFatal(exception)
}
