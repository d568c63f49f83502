package com.torrodex.coach.sportstrackingdata.core

/**
 * Reports the SDK's own problems at a level, to a target (the app's developer or the SDK's
 * maintainers).
 */
interface InternalLogger2 {

    /**
     * Reports message, with an optional throwable, at level for target.
     */
    fun log(level: LogLevel, target: LogTarget, message: String, throwable: Throwable?)

    /**
     * How serious the reported problem is.
     */
    enum class LogLevel {
        INFO,
        ERROR
    }

    /**
     * Who the report is meant for.
     */
    enum class LogTarget {
        USER,
        MAINTAINER
    }
}
