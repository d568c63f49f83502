/*
 * Pairs each coaching ranking kind with its raw string; UNKNOWN has none.
 */
package com.torrodex.coach.sportstrackingdata.entities.user.coaching.ranking

enum class StdCoachingRankingType(val rawValue: String?) {
    SESSION("session"),
    PROGRAM("program"),
    UNKNOWN(null)
}
