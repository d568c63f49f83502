package com.torrodex.coach.sportstrackingdata.serialization

import com.torrodex.coach.sportstrackingdata.core.InternalLogger
import com.torrodex.coach.sportstrackingdata.serializer.Serializer
import java.util.Locale

/**
 * Serializes an element to the UTF-8 bytes that are written to storage.
 */
internal object ElementSerializer {
    /**
     * @return The bytes of [element], or null if the serializer gave no text or threw; a throw is
     * reported to [internalLogger].
     */
    fun <T : Any> serializeToBytes(serializer: Serializer<T>, element: T, internalLogger: InternalLogger): ByteArray? {
        return try {
            // A null from serialize() gives null without logging.
            serializer.serialize(element)?.toByteArray(Charsets.UTF_8)
        } catch (e: Throwable) {
            // Every Throwable is caught, errors included, so any failure is logged and gives null.
            internalLogger.log(
                String.format(Locale.US, "Error serializing %s model", element.javaClass.simpleName),
                e
            )
            null
        }
    }
}
