/*
 * Maps Gender to and from its lowercase constant name for kotlinx.serialization.
 */
package com.torrodex.coach.sportstrackingdata.serialization

import com.torrodex.coach.sportstrackingdata.auth2.Identity2.Gender
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object GenderSerializer : KSerializer<Gender> {
    override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("gender", PrimitiveKind.STRING)

    /**
     * Input is uppercased before lookup, so "not_known" decodes to NOT_KNOWN; any name that
     * matches no constant, or any decoding failure, also falls back to NOT_KNOWN.
     */
    override fun deserialize(decoder: Decoder): Gender {
        return try {
            Gender.valueOf(decoder.decodeString().uppercase())
        } catch (ignored: Exception) {
            Gender.NOT_KNOWN
        }
    }

    /**
     * Writes NOT_KNOWN as "not_known", which deserialize reads back to the same constant.
     */
    override fun serialize(encoder: Encoder, value: Gender) {
        encoder.encodeString(value.name.lowercase())
    }
}
