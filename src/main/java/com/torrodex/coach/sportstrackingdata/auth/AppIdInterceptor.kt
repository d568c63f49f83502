/*
 * Adds an ApplicationID header holding the app package name to each request.
 */
package com.torrodex.coach.sportstrackingdata.auth

import okhttp3.Interceptor
import okhttp3.Response

internal class AppIdInterceptor: Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // Builds a fresh component per request, so Koin resolves the Context on every call.
        val context = Interceptors.ContextComponent().contextLazy.value
        val packageName = context.packageName

        val request = chain
            .request()
            .newBuilder()
            .addHeader("ApplicationID", packageName)
            .build()

        return chain.proceed(request)
    }
}
