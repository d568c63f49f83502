package com.torrodex.coach.sportstrackingdata.event

/**
 * A source of results; its listeners (the BLE response predicates) receive one result at a time, as the
 * tree's common.callback.Listener does.
 */
class EventSource {
    /**
     * Adds nothing to the common Listener; it only gives it a name here.
     */
    interface Listener<T> : com.torrodex.coach.sportstrackingdata.common.callback.Listener<T>
}
