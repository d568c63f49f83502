/*
 * Plain holder bundling per-sport statistics keyed by YearMonth with the activity years, sports
 * practice and tags.
 */
package com.torrodex.coach.sportstrackingdata.entities.user.stats

import com.torrodex.coach.sportstrackingdata.entities.user.StdTag
import org.joda.time.YearMonth

data class StdMonthStats(
        val monthlyStats: Map<YearMonth, StdStatisticsBySport>,
        val activitiesYears: List<Int>,
        val sports: StdSportsPractice,
        val tags: List<StdTag>
)
