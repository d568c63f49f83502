package com.torrodex.coach.sportstrackingdata.notifications

/**
 * Notifies its listeners of values.
 */
interface Notifier {

    /** A listener of a Notifier: the common one-value listener, invoked with each value. */
    interface Listener<T> : com.torrodex.coach.sportstrackingdata.common.callback.Listener<T>
}
