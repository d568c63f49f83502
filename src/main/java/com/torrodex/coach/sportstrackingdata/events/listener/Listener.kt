package com.torrodex.coach.sportstrackingdata.events.listener

/**
 * The one-value listener of common.callback, under the name this package's callers use.
 */
typealias Listener<T> = com.torrodex.coach.sportstrackingdata.common.callback.Listener<T>
