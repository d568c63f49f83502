package com.torrodex.coach.sportstrackingdata.telemetry2

import com.torrodex.coach.sportstrackingdata.model.RumEvent
import com.torrodex.coach.sportstrackingdata.storage.ElementWriter

/**
 * What a log write needs: the builder of the events and the writer that puts them in the batch.
 */
class EventPipeline(
    val eventBuilder: EventBuilder,
    val writer: ElementWriter<RumEvent>
)
