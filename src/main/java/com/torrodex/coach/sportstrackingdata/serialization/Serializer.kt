package com.torrodex.coach.sportstrackingdata.serialization

/**
 * The model serializer under the name the persistence code uses.
 */
typealias Serializer<T> = com.torrodex.coach.sportstrackingdata.serializer.Serializer<T>
