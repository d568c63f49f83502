/*
 * Maps a sport id to its session count; an unknown id yields null.
 */
package com.torrodex.coach.sportstrackingdata.entities.user.stats

data class StdSportsPractice(private val data: Map<Int, Int>) {

    val rawData: Map<Int, Int>
        get() = data

    fun getNumberOfSessionsForSport(sportId: Int): Int? =
            data[sportId]

    /**
     * Sport ids are ordered by session count, highest first; for example, {1:3, 2:7} gives [2, 1].
     */
    val practicedSportsIds: List<Int>
        get() = data.toList().sortedByDescending { it.second }.map { it.first }

}
