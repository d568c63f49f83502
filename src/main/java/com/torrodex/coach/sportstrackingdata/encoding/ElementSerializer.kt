package com.torrodex.coach.sportstrackingdata.encoding

import com.torrodex.coach.sportstrackingdata.core.InternalLogger2
import com.torrodex.coach.sportstrackingdata.serialization.Serializer
import java.util.Locale

/**
 * Serializes an element to the UTF-8 bytes that are written to storage.
 */
internal object ElementSerializer {
    /**
     * @return the bytes of [element], or null if the serializer gave no text or threw; a throw is
     * reported to [internalLogger] as an error for the app's developer.
     */
    fun <T : Any> serialize(serializer: Serializer<T>, element: T, internalLogger: InternalLogger2): ByteArray? {
        return try {
            // A null result from the serializer gives null without logging. UTF-8 is fixed, so the
            // bytes do not depend on the device charset.
            serializer.serialize(element)?.toByteArray(Charsets.UTF_8)
        } catch (e: Throwable) {
            internalLogger.log(
                InternalLogger2.LogLevel.ERROR,
                InternalLogger2.LogTarget.USER,
                String.format(Locale.US, "Error serializing %s model", element.javaClass.simpleName),
                e
            )
            null
        }
    }
}
