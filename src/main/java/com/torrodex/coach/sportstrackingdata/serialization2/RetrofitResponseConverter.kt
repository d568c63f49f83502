/*
 * Decodes each response body into T through the shared Serializer, using the deserializer chosen
 * for the target type when the converter was built.
 */
package com.torrodex.coach.sportstrackingdata.serialization2

import retrofit2.Converter
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import okhttp3.ResponseBody

/**
 * Decodes [ResponseBody] to [T].
 */
internal class RetrofitResponseConverter<T>(
    loader: KSerializer<T>,
    private val serializer: Serializer,
) : Converter<ResponseBody, T> {
    private val loader: DeserializationStrategy<T> = loader

    override fun convert(value: ResponseBody): T = serializer.decode(loader, value)
}
