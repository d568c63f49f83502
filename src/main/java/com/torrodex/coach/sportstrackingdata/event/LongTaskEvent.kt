package com.torrodex.coach.sportstrackingdata.event

/**
 * A RUM event for a task that blocked the main thread while a view was shown.
 */
data class LongTaskEvent(val view: EventView)
