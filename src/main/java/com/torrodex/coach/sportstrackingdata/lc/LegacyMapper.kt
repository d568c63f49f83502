package com.torrodex.coach.sportstrackingdata.lc

import com.torrodex.coach.sportstrackingdata.nc.EventModel
import com.torrodex.coach.sportstrackingdata.references.Event
import com.torrodex.coach.sportstrackingdata.uc.EventToModelMapper

/**
 * Maps a tracing event to its model.
 */
typealias LegacyMapper = EventToModelMapper<Event, EventModel>
