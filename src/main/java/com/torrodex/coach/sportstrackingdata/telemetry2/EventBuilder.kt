package com.torrodex.coach.sportstrackingdata.telemetry2

import android.util.Log
import com.torrodex.coach.sportstrackingdata.context.ConfigData
import com.torrodex.coach.sportstrackingdata.context.ContextSnapshot
import com.torrodex.coach.sportstrackingdata.context.ExtraInfo
import com.torrodex.coach.sportstrackingdata.model.RumEvent

/**
 * Builds the log events written to the batch from what the logging call gave and the SDK
 * context.
 */
class EventBuilder {

    /**
     * @param level an android.util.Log priority, or [CRASH] for a crash
     * @param timestamp the time of the event on the device clock; null takes the current time.
     * It is moved by the server time offset of [datadogContext].
     * @param threadName the thread the event happened on; null takes the current thread
     * @param bundleWithRumEnabled whether the RUM context's entries are added to the attributes
     * @param userInfo the user information to attach; null attaches none
     * @param networkInfo the network information to attach; null attaches none
     */
    fun build(
        level: Int,
        message: String,
        throwable: Throwable?,
        attributes: Map<String, Any?>,
        tags: Set<String>,
        timestamp: Long?,
        threadName: String?,
        datadogContext: ContextSnapshot,
        source: String?,
        isFatal: Boolean,
        bundleWithRumEnabled: Boolean,
        userInfo: ExtraInfo?,
        networkInfo: ConfigData?
    ): RumEvent {
        // The offset may be negative. For example, timestamp 1_000 with offset 250 gives date
        // 1_250.
        val date = (timestamp ?: System.currentTimeMillis()) + datadogContext.time.serverTimeOffsetMs
        val allAttributes = LinkedHashMap<String, Any?>()
        if (bundleWithRumEnabled) {
            // Only the rum entry of the global context is merged, and only when it is present.
            datadogContext.globalContext[RUM_FEATURE]?.let { allAttributes.putAll(it) }
        }
        // The caller's attributes win over the RUM context's entries of the same name.
        allAttributes.putAll(attributes)
        // A copy, so the caller's set is untouched; a context tag equal to one of the caller's
        // tags collapses into one.
        val allTags = LinkedHashSet(tags)
        // Empty context values add no tag at all.
        if (datadogContext.env.isNotEmpty()) allTags.add("env:" + datadogContext.env)
        if (datadogContext.applicationVersion.isNotEmpty()) {
            allTags.add("version:" + datadogContext.applicationVersion)
        }
        if (datadogContext.variant.isNotEmpty()) allTags.add("variant:" + datadogContext.variant)
        return RumEvent(
            status = statusOf(level),
            message = message,
            date = date,
            service = datadogContext.serviceName,
            loggerName = source,
            threadName = threadName ?: Thread.currentThread().name,
            fatal = isFatal,
            error = throwable?.let {
                // canonicalName is null for anonymous and local classes, hence the simpleName
                // fallback.
                RumEvent.Error(
                    kind = it.javaClass.canonicalName ?: it.javaClass.simpleName,
                    message = it.message,
                    stack = it.stackTraceToString()
                )
            },
            attributes = allAttributes,
            tags = allTags,
            userInfo = userInfo,
            networkInfo = networkInfo
        )
    }

    /**
     * Unknown levels fall back to DEBUG rather than failing.
     */
    private fun statusOf(level: Int): RumEvent.Status = when (level) {
        Log.VERBOSE -> RumEvent.Status.TRACE
        Log.DEBUG -> RumEvent.Status.DEBUG
        Log.INFO -> RumEvent.Status.INFO
        Log.WARN -> RumEvent.Status.WARN
        Log.ERROR -> RumEvent.Status.ERROR
        Log.ASSERT -> RumEvent.Status.CRITICAL
        CRASH -> RumEvent.Status.EMERGENCY
        else -> RumEvent.Status.DEBUG
    }

    /**
     * CRASH is 9, clear of Log.ASSERT (7), so it never matches an Android priority.
     */
    companion object {
        /**
         * The level of a crash, above android.util.Log's own priorities.
         */
        const val CRASH = 9

        private const val RUM_FEATURE = "rum"
    }
}
