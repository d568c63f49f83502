/*
 * Retrofit converter that returns the entire response body as a single string. Calling string()
 * consumes the body.
 */
package com.torrodex.coach.sportstrackingdata.converter

import retrofit2.Converter
import okhttp3.ResponseBody

object StringConverter: Converter<ResponseBody, String> {
    override fun convert(body: ResponseBody): String {
        val rb = body as ResponseBody
        return rb.string()
    }
}
