package com.torrodex.coach.sportstrackingdata.logging

/**
 * Receiver of the Std SDK's log lines, given through StdLoggerConfig.
 */
interface LoggerDefaults {

    fun debug(tag: String, message: String)

    fun warn(tag: String, message: String, throwable: Throwable?)

    fun error(tag: String, message: String, throwable: Throwable?)

    /**
     * forwardToNothing makes a new object on each call.
     */
    companion object {
        /**
         * A logger that drops every line.
         */
        @JvmStatic
        fun forwardToNothing(): LoggerDefaults = object : LoggerDefaults {
            // Every line is dropped; nothing is kept or built.
            override fun debug(tag: String, message: String) = Unit

            override fun warn(tag: String, message: String, throwable: Throwable?) = Unit

            override fun error(tag: String, message: String, throwable: Throwable?) = Unit
        }
    }
}
