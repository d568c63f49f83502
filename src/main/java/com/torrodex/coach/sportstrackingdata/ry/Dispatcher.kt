package com.torrodex.coach.sportstrackingdata.ry

/**
 * Hands requests on to its callbacks.
 */
interface Dispatcher {

    /** Called with the listener of a dispatched request and the request's callback, if any. */
    fun interface Callback {
        /**
         * Either argument may be null, so implementations must handle both.
         */
        fun onDispatch(listener: Any?, callback: Request.Callback?)
    }
}
