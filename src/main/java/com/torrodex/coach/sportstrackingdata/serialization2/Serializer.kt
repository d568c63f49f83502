/*
 * Defines what the Retrofit converters call: the string format, decoding of a response body, and
 * encoding of a request body. The nested JSON adapter is the implementation shown. It reads the
 * whole body into a string before decoding, and it encodes values to a string before wrapping them
 * in a body of the given media type.
 */
package com.torrodex.coach.sportstrackingdata.serialization2

import kotlinx.serialization.json.Json
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.StringFormat
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody

/**
 * Converts between serialized body and objects.
 */
internal abstract class Serializer {
    internal abstract fun getFormat(): StringFormat

    internal abstract fun <T> decode(loader: DeserializationStrategy<T>, body: ResponseBody): T

    internal abstract fun <T> encode(
        contentType: MediaType,
        saver: SerializationStrategy<T>,
        value: T,
    ): RequestBody

    /**
     * Adapts a Json, held only as a StringFormat, to the Serializer contract.
     */
    internal class JsonSerializerAdapter(format: Json) : Serializer() {
        private val format: StringFormat = format

        override fun getFormat(): StringFormat {
            return format
        }

        /**
         * body.string() buffers the entire body in memory and closes it, so each body can be
         * decoded only once.
         */
        override fun <T> decode(loader: DeserializationStrategy<T>, body: ResponseBody): T =
            format.decodeFromString(loader, body.string())

        override fun <T> encode(
            contentType: MediaType,
            saver: SerializationStrategy<T>,
            value: T,
        ): RequestBody =
            RequestBody.create(contentType, format.encodeToString(saver, value))
    }
}
