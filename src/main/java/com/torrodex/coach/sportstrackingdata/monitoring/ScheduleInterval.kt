package com.torrodex.coach.sportstrackingdata.monitoring

/**
 * [periodInMs] is the period, in milliseconds; [NEVER] has a period of 0.
 */
enum class ScheduleInterval(internal val periodInMs: Long) {
    /**
     * Periods of 0.1, 0.5 and 1 second.
     */
    FREQUENT(100),
    AVERAGE(500),
    RARE(1_000),
    NEVER(0)
}
