/*
 * Lists the coaching states, each paired with its raw string; UNKNOWN has none.
 */
package com.torrodex.coach.sportstrackingdata.entities.user.coaching

enum class StdCoachingStatus(val rawValue: String?) {
    PENDING("pending"),
    PROCESSING("processing"),
    COMPLETED("completed"),
    CANCELLED("cancelled"),
    UNKNOWN(null);
}
