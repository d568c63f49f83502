/*
 * Maps a StdRecentMeasures to its items with null entries dropped, keeping the remaining items in
 * their original order.
 */
package com.torrodex.coach.sportstrackingdata.manager

import com.torrodex.coach.sportstrackingdata.entities.user.measure.StdRecentMeasure
import com.torrodex.coach.sportstrackingdata.entities.user.measure.StdRecentMeasures

internal object MeasuresForDateItems : (StdRecentMeasures) -> List<StdRecentMeasure> {

    override fun invoke(it: StdRecentMeasures): List<StdRecentMeasure> {
        // filterNotNull builds a new list, so an items list holding only nulls gives an empty
        // list.
        return it.items.filterNotNull()
    }
}
