package com.torrodex.coach.sportstrackingdata.auth

import okhttp3.Interceptor
import okhttp3.Response

internal class ConfigInterceptor: Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // Resolves the config from the DI container before the request goes on.
        Interceptors.ConfigComponent().configLazy.value

        return chain.proceed(chain.request())
    }
}
