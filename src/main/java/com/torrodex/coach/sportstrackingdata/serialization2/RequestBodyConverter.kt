/*
 * Turns one outgoing value into an OkHttp request body by delegating to the shared Serializer with
 * the fixed content type.
 */
package com.torrodex.coach.sportstrackingdata.serialization2

import retrofit2.Converter
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * Encodes [T] to [RequestBody].
 */
internal class RequestBodyConverter<T>(
    private val contentType: MediaType,
    saver: KSerializer<T>,
    private val serializer: Serializer,
) : Converter<T, RequestBody> {
    /**
     * Only the encoding side of the KSerializer is kept, since nothing else is needed.
     */
    private val saver: SerializationStrategy<T> = saver

    override fun convert(value: T): RequestBody {
        return serializer.encode(contentType, saver, value)
    }
}
