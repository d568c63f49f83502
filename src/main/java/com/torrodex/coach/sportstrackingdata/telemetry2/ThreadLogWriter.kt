package com.torrodex.coach.sportstrackingdata.telemetry2

import android.util.Log
import com.torrodex.coach.sportstrackingdata.storage.ByteSink
import com.torrodex.coach.sportstrackingdata.model.RumEvent
import com.torrodex.coach.sportstrackingdata.context.ContextSnapshot

/**
 * Builds a verbose log event on the current thread and writes it to the event batch.
 */
class ThreadLogWriter(
    val pipeline: EventPipeline,
    val message: String,
    val attributes: Map<String, Any?>,
    val timestamp: Long,
    val threadName: String
) : (ContextSnapshot, ByteSink) -> Unit {
    /**
     * Builds a [RumEvent] for the given context and writes it with the given writer.
     *
     * @param datadogContext The Datadog context.
     * @param eventBatchWriter The event batch writer.
     */
    override fun invoke(datadogContext: ContextSnapshot, eventBatchWriter: ByteSink) {
        // Same as ThreadEventWriter except for the verbose level, RUM bundling and no user or
        // network info.
        val event =
            pipeline.eventBuilder.build(
                level = Log.VERBOSE,
                message = message,
                throwable = null,
                attributes = attributes,
                tags = emptySet(),
                timestamp = timestamp,
                threadName = Thread.currentThread().name,
                datadogContext = datadogContext,
                source = threadName,
                isFatal = false,
                bundleWithRumEnabled = true,
                userInfo = null,
                networkInfo = null
            )
        pipeline.writer.write(eventBatchWriter, event)
    }
}
