package com.torrodex.coach.sportstrackingdata.event

/**
 * The view (screen) a RUM event happened on.
 */
data class EventView(val id: String)
