/*
 * Sends messages at several levels, and throwables, to crash reporting.
 */
package com.torrodex.coach.sportstrackingdata.crashreport

public interface CrashLogger {

    public fun logMessage(message: String)

    /** Same as [logMessage]. */
    public fun log(message: String): Unit = logMessage(message)

    public fun logDebug(message: String)

    public fun logError(message: String)

    public fun logWarning(message: String)

    /**
     * Receives the throwable itself rather than only its message text.
     */
    public fun logException(exception: Throwable)

}
