/*
 * Groups one year's statistics by Int key with that year's activity years, sports practice and
 * tags.
 */
package com.torrodex.coach.sportstrackingdata.entities.user.stats

import com.torrodex.coach.sportstrackingdata.entities.user.StdTag

data class StdYearStats(val year: Int, val yearStats: Map<Int, StdStatisticsBySport>, val activitiesYears: List<Int>, val sports: StdSportsPractice, val tags: List<StdTag>)
