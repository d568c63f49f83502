package com.torrodex.coach.sportstrackingdata.crashreport

import java.util.UUID

/**
 * Makes sure a crash-reporting identifier is stored, creating a random one if missing,
 * and hands it to the crash logger.
 */
public class CrashIdentifierInitializer constructor(
    private val crashIdentifierRepository: CrashIdentifierRepository,
    private val crashLoggerRepository: CrashLogger
) {

    /**
     * A new identifier is stored before it is logged, so the next run reuses the same value.
     */
    public suspend fun initialize() {
        val identifier = crashIdentifierRepository.getIdentifier()

        // An existing identifier is passed to the logger unchanged and is not stored again.
        if (identifier != null) {
            crashLoggerRepository.logMessage(identifier)
        } else {
            UUID
                .randomUUID()
                .toString()
                .also { crashIdentifierRepository.setIdentifier(it) }
                .also { crashLoggerRepository.logMessage(it) }
        }
    }
}
