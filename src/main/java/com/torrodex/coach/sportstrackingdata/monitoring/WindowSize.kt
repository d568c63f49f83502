/*
 * Window sizes with durations in milliseconds: 5, 15 and 60 seconds.
 */
package com.torrodex.coach.sportstrackingdata.monitoring

enum class WindowSize(internal val windowDurationMs: Long) {
    SMALL(5000),
    MEDIUM(15000),
    LARGE(60000)
}
