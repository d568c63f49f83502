/*
 * Turns each batch of events into serialized records and writes them through the writer of the
 * feature registered as "tracing" in the SDK core. Each event is mapped with the write context,
 * passed through a filter that can drop it, serialized to a string and written as UTF-8 bytes. A
 * failure while serializing or writing is logged and skips only that event. The lifecycle methods
 * do nothing.
 */
package com.torrodex.coach.sportstrackingdata.kc

import com.torrodex.coach.sportstrackingdata.references.Event
import com.torrodex.coach.sportstrackingdata.lc.EventMapper
import com.torrodex.coach.sportstrackingdata.lc.LegacyMapper
import com.torrodex.coach.sportstrackingdata.lc.ModelSerializer
import com.torrodex.coach.sportstrackingdata.md.SdkFeature
import com.torrodex.coach.sportstrackingdata.nc.EventModel
import com.torrodex.coach.sportstrackingdata.oc.InternalLogger2
import com.torrodex.coach.sportstrackingdata.oc.SdkCore
import com.torrodex.coach.sportstrackingdata.qc.LoggerSource
import com.torrodex.coach.sportstrackingdata.uc.EventToModelMapper
import com.torrodex.coach.sportstrackingdata.uc.Serializer
import com.torrodex.coach.sportstrackingdata.lb.ModelFilter
import java.util.Locale
import kotlin.text.Charsets

internal class TracingFeature(
    private val sdkCore: SdkCore,
    legacyMapper: LegacyMapper,
    eventMapper: EventMapper,
    serializer: ModelSerializer,
    internalLogger: LoggerSource
) : SdkFeature {

    /**
     * The constructor arguments are held under their interface types, so only their map, filter,
     * serialize and log operations are used here.
     */
    private val legacyMapperFn: EventToModelMapper<Event, EventModel> = legacyMapper
    private val eventFilter: ModelFilter<EventModel> = eventMapper
    private val modelSerializer: Serializer<EventModel> = serializer
    private val logger: InternalLogger2 = internalLogger

    override fun onBatch(events: ArrayList<Event>) {
        // If no feature named "tracing" is found, the safe call skips the whole batch without
        // logging anything.
        sdkCore.getFeature("tracing")?.withWriteContext(false) { context, writer ->
            for (event in events) {
                val model = legacyMapperFn.map(context, event)
                // A null from the filter drops this event and the loop goes on to the next one.
                val filteredModel = eventFilter.map(model) ?: continue
                try {
                    val bytes = modelSerializer.serialize(context, filteredModel)
                        ?.toByteArray(Charsets.UTF_8)
                        ?: continue
                    // The lock is this instance, so two onBatch calls on the same feature never
                    // write to the writer at the same time.
                    synchronized(this) {
                        @Suppress("SynchronizedOnThis")
                        writer.write(bytes)
                    }
                } catch (e: Throwable) {
                    // Only serialization and write failures are caught here; an exception from
                    // mapping or filtering escapes the loop and ends the batch.
                    logger.log(
                        level = InternalLogger2.Level.ERROR,
                        target = listOf(
                            InternalLogger2.Target.USER,
                            InternalLogger2.Target.TELEMETRY
                        ),
                        message = String.format(
                            Locale.US,
                            "Error serializing %s model",
                            EventModel::class.java.simpleName
                        ),
                        throwable = e
                    )
                }
            }
        }
    }

    override fun start() { }

    override fun stop() { }

    override fun close() { }
}
