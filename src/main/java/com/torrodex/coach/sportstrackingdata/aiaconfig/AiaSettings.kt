package com.torrodex.coach.sportstrackingdata.aiaconfig

import com.torrodex.coach.sportstrackingdata.util.ba
import com.torrodex.coach.sportstrackingdata.util.y9
import com.torrodex.coach.sportstrackingdata.sdk.Environment2
import com.torrodex.coach.sportstrackingdata.sdk.SdkCallbacks
import com.torrodex.coach.sportstrackingdata.zt.f0
import com.torrodex.coach.sportstrackingdata.zt.l2
import java.util.Locale

/**
 * Process-wide mutable settings. Every reader sees whatever value was last assigned; all timeouts
 * below are in milliseconds.
 */
object AiaSettings : l2 {

    var logSink: Environment2? = null
    var debugEnabled: Boolean = false

    var locale: Locale? = null
    /**
     * 45_000 ms default, longer than the three 10_000 ms network timeouts below.
     */
    var sessionTimeoutMillis = 45_000L // 45 seconds
    var requestTimeoutMillis = 10_000L // 10 seconds
    var connectTimeoutMillis = 10_000L // 10 seconds
    var readTimeoutMillis = 10_000L // 10 seconds

    var sdkCallbacks: SdkCallbacks? = null

    /**
     * The cast throws if the held value is null or not a ba.
     */
    override fun zza(): Any {
        // The shared list is read before the value is resolved.
        val flags = f0.a_7
        return (y9.b.get() as ba).f()
    }

    /** The backend stage the SDK talks to: the one in logSink, PROD while none is set. */
    val environment: Environment2
        get() = logSink ?: Environment2.PROD

    /** The locale of the SDK's pages: the one in locale, the device's default while none is set. */
    val appLocale: Locale
        get() = locale ?: Locale.getDefault()

    /** The theme of the SDK's screens, as set in sdkCallbacks. */
    val vitaminTheme: SdkCallbacks?
        get() = sdkCallbacks

    /** When set, the SDK screens report one telemetry screen session per visible period. */
    var shouldSendLimitBySession: Boolean = false
}
