package com.torrodex.coach.sportstrackingdata.md

import com.torrodex.coach.sportstrackingdata.references.Event

/**
 * A feature that receives batches of events and has a start/stop/close life cycle.
 */
interface SdkFeature {
    /**
     * Called once per batch with a mutable list of its events.
     */
    fun onBatch(events: ArrayList<Event>)

    fun start()

    fun stop()

    fun close()
}
