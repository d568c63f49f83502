/*
 * Writes a Joda DateTime as a JSON string in the companion's pattern, which carries the date, the
 * time and the zone offset.
 */
package com.torrodex.coach.sportstrackingdata.parser.transformers

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.SerializerProvider
import com.fasterxml.jackson.databind.ser.std.StdSerializer
import org.joda.time.DateTime

/**
 * Serialize a [DateTime] to a [pattern] format
 */
class DateTimeSerializer : StdSerializer<DateTime>(DateTime::class.java) {
    companion object {
        const val pattern = "yyyy-MM-dd'T'HH:mm:ssZZ"
    }

    override fun serialize(value: DateTime?, generator: JsonGenerator, provider: SerializerProvider?) {
        // A null value hands null to writeString, which Jackson writes as JSON null.
        generator.writeString(value?.toString(pattern))
    }
}
