package com.torrodex.coach.sportstrackingdata.parser.transformers

import com.torrodex.coach.sportstrackingdata.entities.user.coaching.session.StdUserSessionType
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.SerializerProvider
import com.fasterxml.jackson.databind.ser.std.StdSerializer

/**
 * Serialize a [StdUserSessionType] to its raw [String] value, writing JSON null for a null type.
 */
internal class StdUserSessionTypeSerializer : StdSerializer<StdUserSessionType>(StdUserSessionType::class.java) {

    override fun serialize(type: StdUserSessionType?, generator: JsonGenerator, provider: SerializerProvider?) {
        // The raw value goes out unchanged, so it has to stay the text a reader of this field
        // compares against.
        type?.let { generator.writeString(type.rawValue) } ?: generator.writeNull()
    }
}
