/*
 * Turns the current token's text into a StdCoachingRankingType and recognises only the SESSION and
 * PROGRAM raw values.
 */
package com.torrodex.coach.sportstrackingdata.parser.transformers

import com.torrodex.coach.sportstrackingdata.entities.user.coaching.ranking.StdCoachingRankingType
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.deser.std.StdDeserializer

/**
 * Deserialize a [StdCoachingRankingType] from a [String] value
 */
internal class StdCoachingRankingTypeDeserializer : StdDeserializer<StdCoachingRankingType>(StdCoachingRankingType::class.java) {

    override fun deserialize(parser: JsonParser, context: DeserializationContext?): StdCoachingRankingType {
        // The comparison uses exact, case-sensitive string equality, and any other text becomes
        // UNKNOWN, so an unrecognised value never fails the parse.
        val value = parser.text
        return when (value) {
            StdCoachingRankingType.SESSION.rawValue -> StdCoachingRankingType.SESSION
            StdCoachingRankingType.PROGRAM.rawValue -> StdCoachingRankingType.PROGRAM
            else -> StdCoachingRankingType.UNKNOWN
        }
    }
}
