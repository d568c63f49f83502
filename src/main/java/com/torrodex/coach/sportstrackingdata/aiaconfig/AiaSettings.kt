package com.torrodex.coach.sportstrackingdata.aiaconfig

import com.torrodex.coach.sportstrackingdata.login.Environment2
import com.torrodex.coach.sportstrackingdata.login.SdkCallbacks
import java.util.Locale

/**
 * Process-wide mutable settings. Every reader sees whatever value was last assigned; all timeouts
 * below are in milliseconds.
 */
object AiaSettings {

    var environment: Environment2 = Environment2.PROD
    var debugEnabled: Boolean = false

    var appLocale: Locale = Locale.getDefault()
    /**
     * 45_000 ms default, longer than the three 10_000 ms network timeouts below.
     */
    var sessionTimeoutMillis = 45_000L // 45 seconds
    var requestTimeoutMillis = 10_000L // 10 seconds
    var connectTimeoutMillis = 10_000L // 10 seconds
    var readTimeoutMillis = 10_000L // 10 seconds

    var vitaminTheme: SdkCallbacks? = null

    /** When set, the SDK screens report one telemetry screen session per visible period. */
    var shouldSendLimitBySession: Boolean = false
}
