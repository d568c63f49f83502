/*
 * log hands a message to the subclass's write only at or above the constructor's threshold; with
 * WARNING, debug and INFO messages are dropped.
 */
package com.torrodex.coach.sportstrackingdata.logging3

abstract class Logger(private val level: LogLevel) {
    fun debug(msg: String) {
        log(LogLevel.DEBUG, msg)
    }

    private fun isLoggable(lvl: LogLevel): Boolean {
        return level <= lvl
    }

    fun log(lvl: LogLevel, msg: String) {
        if (isLoggable(lvl)) {
            this.write(lvl, msg)
        }
    }

    abstract fun write(lvl: LogLevel, msg: String)
}
