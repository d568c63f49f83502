package com.torrodex.coach.sportstrackingdata.nc

/**
 * The serializable model an [com.torrodex.coach.sportstrackingdata.references.Event] is mapped to
 * before it is written.
 */
class EventModel
