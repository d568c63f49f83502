/*
 * Exposes a Flow of TurnByTurnEntity lists as a Flow of PlaceLocation lists. collect wraps the
 * downstream collector in PointListCollector, which converts each list it receives and emits
 * exactly one new list for it.
 */
package com.torrodex.coach.sportstrackingdata.turnbyturn

import com.torrodex.coach.sportstrackingdata.place.PlaceLocation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import com.torrodex.ride.data.turnbyturn.database.TurnByTurnEntity

public class PointListFlowMapper(
    val flow: Flow<List<TurnByTurnEntity>>
) : Flow<List<PlaceLocation>> {

    override suspend fun collect(collector: FlowCollector<List<PlaceLocation>>) {
        flow.collect(PointListCollector(collector))
    }

    class PointListCollector(
        private val collector: FlowCollector<List<PlaceLocation>>,
    ) : FlowCollector<List<TurnByTurnEntity>> {

        override suspend fun emit(value: List<TurnByTurnEntity>) {
            // An empty source list is still emitted, as an empty list.
            val points = value.map { PlaceLocation(it.id, it.address, it.latitude, it.longitude) }
            collector.emit(points)
        }
    }
}
