package com.torrodex.coach.sportstrackingdata.lc

import com.torrodex.coach.sportstrackingdata.lb.ModelFilter
import com.torrodex.coach.sportstrackingdata.nc.EventModel

/**
 * Maps or drops a tracing event model before it is written.
 */
typealias EventMapper = ModelFilter<EventModel>
