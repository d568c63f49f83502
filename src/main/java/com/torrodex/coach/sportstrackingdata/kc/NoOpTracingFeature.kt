/*
 * Implements SdkFeature with empty bodies, so batches passed to onBatch are dropped and the
 * lifecycle calls do nothing.
 */
package com.torrodex.coach.sportstrackingdata.kc

import com.torrodex.coach.sportstrackingdata.md.SdkFeature
import com.torrodex.coach.sportstrackingdata.references.Event

class NoOpTracingFeature : SdkFeature {

    override fun onBatch(events: ArrayList<Event>) { }

    override fun start() { }

    override fun stop() { }

    override fun close() { }
}
