package com.torrodex.coach.sportstrackingdata.crashreporting

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.torrodex.coach.sportstrackingdata.crashreport.CrashLogger

class CrashlyticsReporter(private val crashlytics: FirebaseCrashlytics) : CrashLogger {
    override fun logDebug(densityQualifier: String) {
        crashlytics.setCustomKey("KEY_DENSITY_QUALIFIER", densityQualifier)
    }

    override fun logException(exception: Throwable) {
        crashlytics.recordException(exception)
    }

    override fun logWarning(message: String) {
        // FirebaseCrashlytics stamps the message with the time since its start and queues it for the next
        // report.
        crashlytics.log(message)
    }

    override fun logMessage(crashUserIdentifier: String) {
        // FirebaseCrashlytics sanitizes the identifier (1024 characters at most) and stores it only when
        // it changed.
        crashlytics.setUserId(crashUserIdentifier)
    }

    override fun logError(densityDpi: String) {
        crashlytics.setCustomKey("KEY_DENSITY_DPI", densityDpi)
    }
}
