/*
 * Builds a StdSportsPractice from the sports field of all-time statistics.
 */
package com.torrodex.coach.sportstrackingdata.manager

import com.torrodex.coach.sportstrackingdata.entities.user.stats.StdAllTimeStatistics
import com.torrodex.coach.sportstrackingdata.entities.user.stats.StdSportsPractice

internal object PracticedSportsFromStats : (StdAllTimeStatistics) -> StdSportsPractice {

    override fun invoke(it: StdAllTimeStatistics): StdSportsPractice {
        // The sports value is handed to the constructor unchanged, with no filtering or copying
        // here.
        return StdSportsPractice(it.sports)
    }
}
