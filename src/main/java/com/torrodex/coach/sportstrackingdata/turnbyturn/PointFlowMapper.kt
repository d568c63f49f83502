/*
 * Exposes a Flow of TurnByTurnEntity as a Flow of PlaceLocation. Each call to collect starts
 * collecting the source through a new PointCollector, which converts every entity and emits it
 * downstream in the same order.
 */
package com.torrodex.coach.sportstrackingdata.turnbyturn

import com.torrodex.coach.sportstrackingdata.place.PlaceLocation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import com.torrodex.ride.data.turnbyturn.database.TurnByTurnEntity

public class PointFlowMapper(
    val flow: Flow<TurnByTurnEntity>,
) : Flow<PlaceLocation> {

    override suspend fun collect(collector: FlowCollector<PlaceLocation>) {
        flow.collect(PointCollector(collector))
    }

    class PointCollector(
        private val collector: FlowCollector<PlaceLocation>,
    ) : FlowCollector<TurnByTurnEntity> {

        override suspend fun emit(value: TurnByTurnEntity) {
            // The arguments are passed by position, so their order must follow the PlaceLocation
            // constructor.
            val point = PlaceLocation(value.id, value.address, value.latitude, value.longitude)
            collector.emit(point)
        }

    }
}
