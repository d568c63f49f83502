package com.torrodex.coach.sportstrackingdata.events

/**
 * Dispatches events, with their flags, to the callbacks listening for them.
 */
interface EventDispatcher {

    /** Called with the listener an event is for and the flags the event carries. */
    fun interface FlagsCallback {
        /**
         * listener may be null, so implementations must handle flags that arrive without one.
         */
        fun onFlags(listener: Any?, flags: EventState.Flags)
    }

    /** Receives one dispatched value at a time, as the tree's common.callback.Listener does. */
    interface Listener : com.torrodex.coach.sportstrackingdata.common.callback.Listener<Any?>
}
