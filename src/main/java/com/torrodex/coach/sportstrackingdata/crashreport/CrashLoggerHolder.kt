package com.torrodex.coach.sportstrackingdata.crashreport

/**
 * Holds one CrashLogger so that it can be handed around.
 */
public class CrashLoggerHolder constructor(public val crashLoggerRepository: CrashLogger)
