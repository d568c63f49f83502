package com.torrodex.coach.sportstrackingdata.parser.transformers

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.deser.std.StdDeserializer
import org.joda.time.LocalDate
import org.joda.time.format.ISODateTimeFormat

/**
 * Deserialize a [LocalDate] from an ISO 8601 date or date-time text; a time part is dropped and
 * the date is taken as written, whatever its offset.
 */
class LocalDateDeserializer : StdDeserializer<LocalDate>(LocalDate::class.java) {

    /**
     * withOffsetParsed keeps the written offset, so "2020-01-01T23:30-05:00" gives 2020-01-01, not
     * the next day in UTC.
     */
    override fun deserialize(p: JsonParser, ctxt: DeserializationContext?): LocalDate =
        ISODateTimeFormat.dateTimeParser().withOffsetParsed().parseLocalDate(p.text)
}
