package com.torrodex.coach.sportstrackingdata.model

import com.torrodex.coach.sportstrackingdata.pc.ConfigData
import com.torrodex.coach.sportstrackingdata.pc.ExtraInfo

/**
 * A log event as written to the batch: its status, message and time, where it came from, the
 * error it carries, and the attributes, tags, user and network information attached to it.
 */
data class RumEvent(
    val status: Status,
    val message: String,
    val date: Long,
    val service: String,
    val loggerName: String?,
    val threadName: String,
    val fatal: Boolean,
    val error: Error?,
    val attributes: Map<String, Any?>,
    val tags: Set<String>,
    val userInfo: ExtraInfo?,
    val networkInfo: ConfigData?
) {
    /**
     * Declared from least to most severe; reordering changes each constant's ordinal.
     */
    enum class Status {
        TRACE,
        DEBUG,
        INFO,
        WARN,
        ERROR,
        CRITICAL,
        EMERGENCY
    }

    /**
     * kind and message may be null; stack must be given.
     */
    data class Error(
        val kind: String?,
        val message: String?,
        val stack: String
    )
}
