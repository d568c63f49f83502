package com.torrodex.coach.sportstrackingdata.parser.transformers

import com.torrodex.coach.sportstrackingdata.entities.user.hook.StdWebHookEvent
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.SerializerProvider
import com.fasterxml.jackson.databind.ser.std.StdSerializer

/**
 * Serialize a [StdWebHookEvent] to its raw [String] value, writing JSON null for a null event.
 */
internal class StdWebHookEventSerializer : StdSerializer<StdWebHookEvent>(StdWebHookEvent::class.java) {

    override fun serialize(event: StdWebHookEvent?, generator: JsonGenerator, provider: SerializerProvider?) {
        // Writes rawValue unchanged, the text StdWebHookEventDeserializer matches, so a known
        // event survives a round trip.
        event?.let { generator.writeString(event.rawValue) } ?: generator.writeNull()
    }
}
