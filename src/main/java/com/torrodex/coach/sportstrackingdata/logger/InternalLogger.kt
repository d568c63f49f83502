package com.torrodex.coach.sportstrackingdata.logger

import com.torrodex.coach.sportstrackingdata.config.StdLogLevel
import com.torrodex.coach.sportstrackingdata.logging.LoggerDefaults
import okhttp3.logging.HttpLoggingInterceptor

/**
 * Filters the SDK's log lines by the configured [level] before handing them to [logger]. Each
 * call names the lowest configured level at which its line is written; messages are built only
 * when they pass.
 */
class InternalLogger(
    private val logger: LoggerDefaults,
    private val level: StdLogLevel
) {

    /**
     * HTTP logging follows the configured level: nothing, request lines, headers, or full bodies
     * when secure data may be shown.
     */
    val httpLogLevel: HttpLoggingInterceptor.Level
        get() = when (level) {
            StdLogLevel.NONE -> HttpLoggingInterceptor.Level.NONE
            StdLogLevel.BASIC -> HttpLoggingInterceptor.Level.BASIC
            // VERBOSE logs headers only; bodies need VERBOSE_WITH_SECURE_DATA.
            StdLogLevel.VERBOSE -> HttpLoggingInterceptor.Level.HEADERS
            StdLogLevel.VERBOSE_WITH_SECURE_DATA -> HttpLoggingInterceptor.Level.BODY
        }

    fun debug(tag: String, minLevel: StdLogLevel, message: () -> String) {
        // The lambda runs only when the line passes, so a filtered line costs no string building.
        if (level.atLeast(minLevel)) logger.debug(tag, message())
    }

    fun warn(tag: String, minLevel: StdLogLevel, throwable: Throwable? = null, message: () -> String) {
        // throwable defaults to null, so a warning may carry no exception.
        if (level.atLeast(minLevel)) logger.warn(tag, message(), throwable)
    }

    fun error(tag: String, minLevel: StdLogLevel, throwable: Throwable? = null, message: () -> String) {
        if (level.atLeast(minLevel)) logger.error(tag, message(), throwable)
    }
}
