/*
 * Retrofit converter factory that looks up a kotlinx serializer for each requested Java type in
 * the format's serializers module. It wraps that serializer in a response decoder or a request
 * encoder. Both directions share one Serializer, and request bodies also get the fixed content
 * type.
 */
package com.torrodex.coach.sportstrackingdata.serialization2

import kotlinx.serialization.serializer
import retrofit2.Retrofit
import retrofit2.Converter
import java.lang.reflect.Type
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody

/**
 * Provides conversion of bodies or types according to the given [serializer] and [contentType].
 */
internal class ContentTypeConverter(
    private val contentType: MediaType,
    serializer: Serializer.JsonSerializerAdapter,
) : Converter.Factory() {
    private val serializer: Serializer = serializer

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit,
    ): Converter<ResponseBody, *>? {
        // A converter is returned for every type and never null, so a type without a serializer
        // throws here instead of falling through to another factory.
        return RetrofitResponseConverter(serializer.getFormat().serializersModule.serializer(type), serializer)
    }

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<Annotation>,
        methodAnnotations: Array<Annotation>,
        retrofit: Retrofit,
    ): Converter<*, RequestBody>? {
        val saver = serializer.getFormat().serializersModule.serializer(type)
        return RequestBodyConverter(this.contentType, saver, serializer)
    }
}
