package com.torrodex.coach.sportstrackingdata.events

/**
 * A source of analytics events: it owns one set of event queues, and every call of queues() hands
 * out that same set, so events enqueued through it stay in its queues.
 */
class EventSource {

    /**
     * Created once per source; queues() never builds a new set.
     */
    private val queues = EventQueues()

    fun queues(): EventQueues = queues
}
