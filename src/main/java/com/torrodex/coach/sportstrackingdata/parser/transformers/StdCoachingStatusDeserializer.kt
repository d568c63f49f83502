/*
 * Reads a coaching status from the current token's text and matches it exactly against the
 * rawValue of PENDING, PROCESSING, COMPLETED and CANCELLED, in that order.
 */
package com.torrodex.coach.sportstrackingdata.parser.transformers

import com.torrodex.coach.sportstrackingdata.entities.user.coaching.StdCoachingStatus
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.deser.std.StdDeserializer

/**
 * Deserialize a [StdCoachingStatus] from a [String] value
 */
class StdCoachingStatusDeserializer : StdDeserializer<StdCoachingStatus>(StdCoachingStatus::class.java) {

    override fun deserialize(parser: JsonParser, context: DeserializationContext?): StdCoachingStatus {
        // Any text that matches none of the four raw values maps to UNKNOWN instead of raising an
        // error, so a status outside this set still deserialises.
        val value = parser.text
        return when (value) {
            StdCoachingStatus.PENDING.rawValue -> StdCoachingStatus.PENDING
            StdCoachingStatus.PROCESSING.rawValue -> StdCoachingStatus.PROCESSING
            StdCoachingStatus.COMPLETED.rawValue -> StdCoachingStatus.COMPLETED
            StdCoachingStatus.CANCELLED.rawValue -> StdCoachingStatus.CANCELLED
            else -> StdCoachingStatus.UNKNOWN
        }
    }
}
