/*
 * An OkHttp interceptor that rebuilds each outgoing request with the x-api-key header set to the
 * given key, replacing any earlier value, and passes it down the chain.
 */
package com.torrodex.coach.sportstrackingdata.api

import okhttp3.Interceptor
import okhttp3.Response

class StdKeyInterceptor(private val apiKey: String) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalHeader = chain.request()
        val request =
            originalHeader.newBuilder().header(API_HEADER, apiKey).build()
        return chain.proceed(request)
    }

    companion object {
        private const val API_HEADER = "x-api-key"
    }
}
