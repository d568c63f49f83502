/*
 * Maps a web hook event string from JSON onto StdWebHookEvent by comparing it with the rawValue of
 * each known event.
 */
package com.torrodex.coach.sportstrackingdata.parser.transformers

import com.torrodex.coach.sportstrackingdata.entities.user.hook.StdWebHookEvent
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.deser.std.StdDeserializer

/**
 * Deserialize a [StdWebHookEvent] from a [String] value; unknown or null text maps to UNKNOWN.
 */
internal class StdWebHookEventDeserializer : StdDeserializer<StdWebHookEvent>(StdWebHookEvent::class.java) {

    override fun deserialize(p: JsonParser, ctxt: DeserializationContext?): StdWebHookEvent {
        val value = p.text
        // Matching is exact string equality, so text that differs only in letter case or spacing
        // also gives UNKNOWN.
        return when (value) {
            StdWebHookEvent.ACTIVITY_CREATE.rawValue -> StdWebHookEvent.ACTIVITY_CREATE
            StdWebHookEvent.ACTIVITY_DELETE.rawValue -> StdWebHookEvent.ACTIVITY_DELETE
            else -> StdWebHookEvent.UNKNOWN
        }
    }
}
