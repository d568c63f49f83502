/*
 * Writes a StdCoachingStatus as its rawValue string; for the four named statuses this is exactly
 * the text the matching deserializer reads back.
 */
package com.torrodex.coach.sportstrackingdata.parser.transformers

import com.torrodex.coach.sportstrackingdata.entities.user.coaching.StdCoachingStatus
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.SerializerProvider
import com.fasterxml.jackson.databind.ser.std.StdSerializer

/**
 * Serialize a [StdCoachingStatus] to a [String] value
 */
internal class StdCoachingStatusSerializer : StdSerializer<StdCoachingStatus>(StdCoachingStatus::class.java) {

    override fun serialize(status: StdCoachingStatus?, generator: JsonGenerator, provider: SerializerProvider?) {
        // A null status is written as JSON null rather than being skipped.
        status?.let { generator.writeString(status.rawValue) } ?: generator.writeNull()
    }
}
