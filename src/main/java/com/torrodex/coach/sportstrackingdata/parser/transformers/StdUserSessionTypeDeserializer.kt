/*
 * Turns the current token's text into a StdUserSessionType and recognises only the SIMPLE_SESSION
 * and PROGRAM_SESSION raw values, by exact comparison.
 */
package com.torrodex.coach.sportstrackingdata.parser.transformers

import com.torrodex.coach.sportstrackingdata.entities.user.coaching.session.StdUserSessionType
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.deser.std.StdDeserializer

/**
 * Deserialize a [StdUserSessionType] from a [String] value
 */
class StdUserSessionTypeDeserializer : StdDeserializer<StdUserSessionType>(StdUserSessionType::class.java) {

    override fun deserialize(p: JsonParser, ctxt: DeserializationContext?): StdUserSessionType {
        // Unmatched text maps to UNKNOWN rather than failing, so a session of an unlisted type can
        // still be read.
        val value = p.text
        return when (value) {
            StdUserSessionType.SIMPLE_SESSION.rawValue -> StdUserSessionType.SIMPLE_SESSION
            StdUserSessionType.PROGRAM_SESSION.rawValue -> StdUserSessionType.PROGRAM_SESSION
            else -> StdUserSessionType.UNKNOWN
        }
    }
}
