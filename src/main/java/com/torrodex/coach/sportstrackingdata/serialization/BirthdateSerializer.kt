/*
 * Converts a nullable Date to and from a yyyy-MM-dd string for kotlinx.serialization, using the
 * shared IsoDateFormats formatter both ways.
 */
package com.torrodex.coach.sportstrackingdata.serialization

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import java.text.ParseException
import java.util.Date

object BirthdateSerializer : KSerializer<Date?> {

    override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("birthdate", PrimitiveKind.STRING)

    /**
     * Text that does not fit the pattern yields null instead of an error; "2020/01/05" gives null,
     * while trailing text after a valid date, as in "1990-05-17T08:00", is ignored and parses as
     * the 17th.
     */
    override fun deserialize(decoder: Decoder): Date? {
        return try {
            IsoDateFormats.format.parse(decoder.decodeString())
        } catch (ignored: ParseException) {
            null
        }
    }

    override fun serialize(encoder: Encoder, value: Date?) {
        // A null date is encoded as null, so the key already written still gets a value.
        if (value != null) {
            encoder.encodeString(IsoDateFormats.format.format(value))
        } else {
            encoder.encodeNull()
        }
    }
}
