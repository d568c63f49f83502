package com.torrodex.coach.sportstrackingdata.parser.transformers

import com.torrodex.coach.sportstrackingdata.entities.WeekDays
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.SerializerProvider
import com.fasterxml.jackson.databind.ser.std.StdSerializer

/**
 * Serialize a [WeekDays] to its raw [String] value, writing JSON null for a null day.
 */
internal class WeekDaysSerializer : StdSerializer<WeekDays>(WeekDays::class.java) {

    override fun serialize(day: WeekDays?, generator: JsonGenerator, provider: SerializerProvider?) {
        // Writes rawValue unchanged, the exact text WeekDaysDeserializer compares, so known days
        // round-trip.
        day?.let { generator.writeString(day.rawValue) } ?: generator.writeNull()
    }
}
