package com.torrodex.coach.sportstrackingdata.telemetry2

import com.torrodex.coach.sportstrackingdata.storage.ByteSink
import com.torrodex.coach.sportstrackingdata.model.RumEvent
import com.torrodex.coach.sportstrackingdata.context.ContextSnapshot
import java.util.concurrent.CountDownLatch

/**
 * Writes a fatal error event to the batch and counts down [latch] once it has been written,
 * so that a waiting thread can continue.
 */
class LatchedErrorReporter(
    val pipeline: EventPipeline,
    val message: String,
    val throwable: Throwable?,
    val timestamp: Long?,
    val threadName: String?,
    val source: String?,
    val latch: CountDownLatch
) : (ContextSnapshot, ByteSink) -> Unit {
    /**
     * Builds a [RumEvent] for the given context and writes it with the given writer.
     *
     * @param datadogContext The Datadog context.
     * @param eventBatchWriter The event batch writer.
     */
    override fun invoke(datadogContext: ContextSnapshot, eventBatchWriter: ByteSink) {
        // Always marked fatal and bundled with RUM. No user or network info is attached.
        val event =
            pipeline.eventBuilder.build(
                level = 9,
                message = message,
                throwable = throwable,
                attributes = emptyMap(),
                tags = emptySet(),
                timestamp = timestamp,
                threadName = threadName,
                datadogContext = datadogContext,
                source = source,
                isFatal = true,
                bundleWithRumEnabled = true,
                userInfo = null,
                networkInfo = null
            )
        pipeline.writer.write(eventBatchWriter, event)
        // Counted down only after write returns, so a waiting thread never resumes before the
        // event is in the batch. If build or write throws, this line is never reached.
        latch.countDown()
    }
}
