/*
 * Adds the login SDK version header to every request, and the API key header to all requests
 * except social-connection calls.
 */
package com.torrodex.coach.sportstrackingdata.auth

import okhttp3.Interceptor
import okhttp3.Response

internal class HeaderInterceptor(
    private val sdkVersion: String,
    private val apiKey: String
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()
            .addHeader("loginSdkVersion", sdkVersion)

        val path  = request.url.encodedPath

        // Substring match on the encoded path, so any path containing that segment skips the key.
        if (!path.contains("connect/social_connections")) {
            builder.addHeader("x-api-key", apiKey)
        }

        return chain.proceed(builder.build())
    }
}
