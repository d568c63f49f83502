package com.torrodex.coach.sportstrackingdata.monitoring

/**
 * [baseStepMs] is the base step interval, in milliseconds.
 */
enum class StepFrequency(internal val baseStepMs: Long) {
    /**
     * Steps of 1, 5 and 10 seconds.
     */
    FREQUENT(1_000),
    AVERAGE(5_000),
    RARE(10_000)
}
