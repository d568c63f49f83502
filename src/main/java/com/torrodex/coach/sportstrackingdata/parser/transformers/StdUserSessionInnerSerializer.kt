/*
 * Serialises a StdUserSessionInner in one of two shapes. When stdSessionId is set, it is written
 * as a single string formatted by ReferentialFormatter.formatUserSession. Otherwise a set
 * dcmSessionId is written as a StdSessionPost object that describes a simple DCM session at
 * position 1. If neither id is set, or the value is null, JSON null is written.
 */
package com.torrodex.coach.sportstrackingdata.parser.transformers

import com.torrodex.coach.sportstrackingdata.entities.ReferentialFormatter
import com.torrodex.coach.sportstrackingdata.entities.activities.post.StdUserSessionInner
import com.torrodex.coach.sportstrackingdata.entities.user.StdProviderType
import com.torrodex.coach.sportstrackingdata.entities.user.coaching.session.StdSessionPost
import com.torrodex.coach.sportstrackingdata.entities.user.coaching.session.StdUserSessionType
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.SerializerProvider
import com.fasterxml.jackson.databind.ser.std.StdSerializer

/**
 * Serialize a simple session id, could be intern or extern id
 * Could be serialize a program session from [StdUserSessionInner.stdSessionId]
 */
internal class StdUserSessionInnerSerializer : StdSerializer<StdUserSessionInner>(StdUserSessionInner::class.java) {

    private fun serializeProgramSession(stdSessionId: String, gen: JsonGenerator) {
        gen.writeString(ReferentialFormatter.formatUserSession(stdSessionId))
    }

    private fun serializeSimpleSession(dcmSessionId: String, userId: String?, gen: JsonGenerator) {
        // writeObject hands the StdSessionPost to the generator's codec, so that type's own
        // serialisation rules decide which JSON fields appear.
        gen.writeObject(
            StdSessionPost(
                modelId = dcmSessionId,
                userId = userId,
                position = SIMPLE_SESSION_POSITION,
                type = StdUserSessionType.SIMPLE_SESSION,
                provider = StdProviderType.DCM
            )
        )
    }

    override fun serialize(value: StdUserSessionInner?, generator: JsonGenerator, provider: SerializerProvider?) {
        when {
            // stdSessionId is checked first, so when both ids are set the program-session string
            // wins and dcmSessionId is ignored.
            value?.stdSessionId != null -> serializeProgramSession(value.stdSessionId!!, generator)
            value?.dcmSessionId != null -> serializeSimpleSession(value.dcmSessionId!!, value.usedId, generator)
            else -> generator.writeNull()
        }
    }

    companion object {
        private const val SIMPLE_SESSION_POSITION = 1
    }
}
