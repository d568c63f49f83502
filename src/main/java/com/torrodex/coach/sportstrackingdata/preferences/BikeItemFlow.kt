package com.torrodex.coach.sportstrackingdata.preferences

import com.torrodex.coach.sportstrackingdata.n80.Flow
import com.torrodex.coach.sportstrackingdata.n80.FlowCollector
import com.torrodex.coach.sportstrackingdata.n80.t
import com.torrodex.coach.sportstrackingdata.y4.Preferences
import com.torrodex.ride.domain.common.bike.BikeItem

/**
 * Each collect starts a fresh collection of the source and maps every preferences snapshot to its
 * bike item.
 */
internal class BikeItemFlow(private val source: t<Preferences>) : Flow<BikeItem?> {
    override suspend fun collect(collector: FlowCollector<BikeItem?>) {
        source.collect(BikeItemJsonMapper(collector))
    }
}
