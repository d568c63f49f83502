package com.torrodex.coach.sportstrackingdata.lc

import com.torrodex.coach.sportstrackingdata.nc.EventModel
import com.torrodex.coach.sportstrackingdata.uc.Serializer

/**
 * Serializes a tracing event model.
 */
typealias ModelSerializer = Serializer<EventModel>
