/*
 * Keeps a CrashLogger, supplied at construction, in a private field.
 */
package com.torrodex.coach.sportstrackingdata.crashreport

public class CrashLogForwarder constructor(private val crashLoggerRepository: CrashLogger) {
}
