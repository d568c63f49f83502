package com.torrodex.coach.sportstrackingdata.crashreporting

import com.torrodex.coach.sportstrackingdata.crashlytics.Crashlytics
import com.torrodex.coach.sportstrackingdata.crashlyticscore.LogTask
import com.torrodex.coach.sportstrackingdata.crashlyticsmetadata.KeySanitizer
import com.torrodex.coach.sportstrackingdata.crashlyticsmetadata.UserIdTask
import com.torrodex.coach.sportstrackingdata.crashreport.CrashLogger

class CrashlyticsReporter(private val crashlytics: Crashlytics) : CrashLogger {
    override fun logDebug(densityQualifier: String) {
        crashlytics.setCustomKey("KEY_DENSITY_QUALIFIER", densityQualifier)
    }

    override fun logException(exception: Throwable) {
        crashlytics.recordException(exception)
    }

    override fun logWarning(message: String) {
        val core = crashlytics.core
        // The timestamp is relative to core.startTime, not wall-clock time.
        val timestamp = System.currentTimeMillis() - core.startTime
        val controller = core.controller
        controller.backgroundWorker.submit(LogTask(controller, timestamp, message))
    }

    override fun logMessage(crashUserIdentifier: String) {
        val userMetadata = crashlytics.core.controller.userMetadata
        // The identifier is sanitized with a 1024 limit before it is compared or stored.
        val sanitized = KeySanitizer.sanitizeString(1024, crashUserIdentifier)
        // The read, compare and set run under one lock so concurrent calls cannot interleave.
        synchronized(userMetadata.userId) {
            val current = userMetadata.userId.reference
            // Nothing to store when the identifier did not change.
            if (sanitized == current) {
                return
            }
            userMetadata.userId.set(sanitized, true)
        }
        // Runs only after a changed identifier was stored.
        userMetadata.backgroundWorker.submit(UserIdTask(userMetadata))
    }

    override fun logError(densityDpi: String) {
        crashlytics.setCustomKey("KEY_DENSITY_DPI", densityDpi)
    }
}
