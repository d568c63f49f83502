package com.torrodex.coach.sportstrackingdata.telemetry2

import com.torrodex.coach.sportstrackingdata.storage.ByteSink
import com.torrodex.coach.sportstrackingdata.model.RumEvent
import com.torrodex.coach.sportstrackingdata.context.ConfigData
import com.torrodex.coach.sportstrackingdata.context.ContextSnapshot
import com.torrodex.coach.sportstrackingdata.context.ExtraInfo

/**
 * Builds an event on the current thread, with the given user and network info,
 * and writes it to the event batch.
 *
 * Unlike [LatchedErrorReporter], this does not signal a latch.
 */
class ThreadEventWriter(
    val pipeline: EventPipeline,
    val message: String,
    val attributes: Map<String, Any?>,
    val timestamp: Long,
    val threadName: String,
    val userInfo: ExtraInfo,
    val networkInfo: ConfigData
) : (ContextSnapshot, ByteSink) -> Unit {
    /**
     * Builds a [RumEvent] for the given context and writes it with the given writer.
     *
     * @param datadogContext The Datadog context.
     * @param eventBatchWriter The event batch writer.
     */
    override fun invoke(datadogContext: ContextSnapshot, eventBatchWriter: ByteSink) {
        // Unlike LatchedErrorReporter, this carries attributes, user info and network info, and is
        // not bundled with RUM.
        val event =
            pipeline.eventBuilder.build(
                level = 9,
                message = message,
                throwable = null,
                attributes = attributes,
                tags = emptySet(),
                timestamp = timestamp,
                threadName = Thread.currentThread().name,
                datadogContext = datadogContext,
                source = threadName,
                isFatal = false,
                bundleWithRumEnabled = false,
                userInfo = userInfo,
                networkInfo = networkInfo
            )
        pipeline.writer.write(eventBatchWriter, event)
    }
}
