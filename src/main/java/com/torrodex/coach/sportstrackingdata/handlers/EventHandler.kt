package com.torrodex.coach.sportstrackingdata.handlers

import com.torrodex.coach.sportstrackingdata.events.EventState

/**
 * Handles the flags of an event.
 */
fun interface EventHandler {
    fun handle(flags: EventState.Flags)
}
