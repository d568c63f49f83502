package com.torrodex.coach.sportstrackingdata.auth

import okhttp3.Interceptor
import okhttp3.Response

internal class ConfigInterceptor: Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // Resolves the event buffer from the DI container before the request goes on; the call is kept in it.
        val buffer = Interceptors.ConfigComponent().configLazy.value

        return ApiCallRecorder.record(buffer, chain.request(), chain.proceed(chain.request()))
    }
}
