package com.torrodex.coach.sportstrackingdata.parser.transformers

import com.torrodex.coach.sportstrackingdata.entities.WeekDays
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.deser.std.StdDeserializer

/**
 * Deserialize a [WeekDays] from a [String] value; unknown or null text maps to UNKNOWN.
 */
internal class WeekDaysDeserializer : StdDeserializer<WeekDays>(WeekDays::class.java) {

    override fun deserialize(p: JsonParser, ctxt: DeserializationContext?): WeekDays {
        val value = p.text
        // The null check keeps a day without a raw value from matching; matching is exact and
        // case-sensitive.
        return WeekDays.values().find { it.rawValue != null && it.rawValue == value } ?: WeekDays.UNKNOWN
    }
}
