package com.torrodex.coach.sportstrackingdata.crashreport

/**
 * Sink for crash-reporting messages and exceptions.
 */
public interface CrashLogger {

    public fun logMessage(message: String)

    public fun logDebug(message: String)

    public fun logError(message: String)

    public fun logWarning(message: String)

    public fun logException(exception: Throwable)

}
