package com.torrodex.coach.sportstrackingdata.events

/**
 * The queues of an EventSource, one a kind of event: adventure events, heart-rate (bpm) and speed
 * events, each in a plain, a metric-system and a no-reboot form, micro events and the default queue.
 */
class EventQueues {
    /**
     * Each queue is created once and never replaced, because these properties are read-only.
     */
    val adventureQueue = EventQueue()
    val bpmQueue = EventQueue()
    val bpmMetricQueue = EventQueue()
    val bpmNoRebootQueue = EventQueue()
    val speedQueue = EventQueue()
    val speedMetricQueue = EventQueue()
    val speedNoRebootQueue = EventQueue()
    val microEventsQueue = EventQueue()
    val defaultQueue = EventQueue()
}
