/*
 * Maps the current token's text to a StdUserFavoriteType by exact comparison with the rawValue of
 * six types: SPORT, PROGRAM, SESSION, SIMPLE_SESSION, ADVICE and ACTIVITY.
 */
package com.torrodex.coach.sportstrackingdata.parser.transformers

import com.torrodex.coach.sportstrackingdata.entities.user.favorite.StdUserFavoriteType
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.deser.std.StdDeserializer

class StdUserFavoriteTypeDeserializer : StdDeserializer<StdUserFavoriteType>(StdUserFavoriteType::class.java) {
    override fun deserialize(parser: JsonParser, context: DeserializationContext?): StdUserFavoriteType {
        // The when tests the raw values from top to bottom and returns the first match, and text
        // equal to none of them yields UNKNOWN instead of an error.
        val value = parser.text
        return when (value) {
            StdUserFavoriteType.SPORT.rawValue -> StdUserFavoriteType.SPORT
            StdUserFavoriteType.PROGRAM.rawValue -> StdUserFavoriteType.PROGRAM
            StdUserFavoriteType.SESSION.rawValue -> StdUserFavoriteType.SESSION
            StdUserFavoriteType.SIMPLE_SESSION.rawValue -> StdUserFavoriteType.SIMPLE_SESSION
            StdUserFavoriteType.ADVICE.rawValue -> StdUserFavoriteType.ADVICE
            StdUserFavoriteType.ACTIVITY.rawValue -> StdUserFavoriteType.ACTIVITY
            else -> StdUserFavoriteType.UNKNOWN
        }
    }
}
