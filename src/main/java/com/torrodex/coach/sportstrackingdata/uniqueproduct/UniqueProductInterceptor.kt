package com.torrodex.coach.sportstrackingdata.uniqueproduct

import com.torrodex.coach.sportstrackingdata.config.BuildConfigValues
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the ride back end's API key to every unique-product request; the user's token is sent by
 * the API call itself.
 */
class UniqueProductInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // header() replaces any x-api-key already on the request, so the key is never sent twice.
        val request = chain.request().newBuilder()
            .header("x-api-key", BuildConfigValues.erideBffApiKey)
            .build()
        return chain.proceed(request)
    }
}
