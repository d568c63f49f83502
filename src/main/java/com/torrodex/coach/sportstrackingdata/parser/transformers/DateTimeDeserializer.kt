package com.torrodex.coach.sportstrackingdata.parser.transformers

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.deser.std.StdDeserializer
import org.joda.time.DateTime

/**
 * Deserialize a [DateTime] from an ISO 8601 text, keeping the offset written in the text.
 */
class DateTimeDeserializer : StdDeserializer<DateTime>(DateTime::class.java) {

    /**
     * The written offset is kept, e.g. +02:00 stays +02:00; malformed text throws
     * IllegalArgumentException.
     */
    override fun deserialize(p: JsonParser, ctxt: DeserializationContext?): DateTime =
        DateTime.parse(p.text)
}
