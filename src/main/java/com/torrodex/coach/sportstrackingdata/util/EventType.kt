package com.torrodex.coach.sportstrackingdata.util

/**
 * The kind of an analytics event. MetricsReporter routes an event by the position of its kind in
 * this order (adventure, bpm, general, micro event, speed), so the order is part of the routing;
 * a general event goes to the default queue.
 */
enum class EventType {
    /**
     * Add new kinds at the end; reordering shifts the positions MetricsReporter routes by.
     */
    ADVENTURE,
    BPM,
    GENERAL,
    MICRO_EVENT,
    SPEED,
}
