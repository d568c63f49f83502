package com.torrodex.coach.sportstrackingdata.events

import com.torrodex.coach.sportstrackingdata.model.Element
import com.torrodex.coach.sportstrackingdata.serializer.Serializer

/**
 * The serializer configured for elements.
 */
typealias SerializerConfig = Serializer<Element>
