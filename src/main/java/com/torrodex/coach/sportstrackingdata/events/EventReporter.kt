package com.torrodex.coach.sportstrackingdata.events

/**
 * Reports event states. The last state reported stays readable, so whoever runs after a report
 * sees it; DEFAULT is the reporter the callers share.
 */
class EventReporter {

    /**
     * Volatile, so a report made on one thread is seen by reads on any other.
     */
    @Volatile
    var lastReported: EventState? = null
        private set

    fun report(state: EventState) {
        lastReported = state
    }

    companion object {
        @JvmField
        val DEFAULT = EventReporter()
    }
}
