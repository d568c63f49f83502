package com.torrodex.coach.sportstrackingdata.common

import com.torrodex.csp.bluetoothmodules.common.logger.DefaultLogCommand
import java.util.Collections

object LogHelper {

    val TAG: String = LogHelper::class.java.simpleName

    private val logCommand = DefaultLogCommand.NO_COMMAND
    val logConfig = DefaultConfig()
    /**
     * Read-only list, so callers cannot add or remove tags at runtime.
     */
    val tags: List<String> = Collections.unmodifiableList(arrayListOf("CSVUtils"))

    // The default configuration produces no log output, so these calls drop the message.

    fun logInfo(tag: String, message: String? = null) {
    }

    /** Same as [logInfo]. */
    fun log(tag: String, message: String? = null) = logInfo(tag, message)

    /** The helper itself, for callers that reach it through an instance. */
    val instance: LogHelper get() = this

    fun logWarning(tag: String, message: String? = null) {
    }

    fun logError(tag: String, message: String? = null) {
    }

    /**
     * Parse failures always go through logException with a fixed tag and prefix text.
     */
    fun logParseError(e: Exception) {
        logException("ProtocolManager", "parsing failed :", e)
    }

    // Only the tag of this helper reaches the log call; the text and the exception are not forwarded.
    private fun logException(tag: String, textToLog: String, exception: Exception) {
        exception.message
        // Whatever tag or text is passed in, the warning goes out under this helper's own TAG.
        logWarning(TAG)
    }
}
