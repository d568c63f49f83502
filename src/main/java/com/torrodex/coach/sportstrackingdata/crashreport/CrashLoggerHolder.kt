package com.torrodex.coach.sportstrackingdata.crashreport

/**
 * Holds one CrashLogger so that it can be handed around.
 */
public class CrashLoggerHolder constructor(public val crashLoggerRepository: CrashLogger) {

    /** The held logger, for callers that name it crashLogger. */
    public val crashLogger: CrashLogger get() = crashLoggerRepository
}
