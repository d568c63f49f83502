/*
 * Reads the entire response body as text and parses it as a Kotlin Short. The companion object
 * holds one shared instance.
 */
package com.torrodex.coach.sportstrackingdata.converter

import retrofit2.Converter
import okhttp3.ResponseBody

internal class ShortConverter : Converter<ResponseBody, Short> {

    constructor()

    // The consumers are only checked for null, they are not kept.
    constructor(
        rumEventConsumer: Any,
        logsEventConsumer: Any
    )

    override fun convert(body: ResponseBody): Short {
        val responseBody = body as ResponseBody

        val text: String = responseBody.string()

        // This throws NumberFormatException for values outside -32768..32767, such as "40000", and
        // for text with whitespace, such as "5\n".
        val res: Short = text.toShort()

        return res
    }

    companion object {
        val instance = ShortConverter()
    }
}
