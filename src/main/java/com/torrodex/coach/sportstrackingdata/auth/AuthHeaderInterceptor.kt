/*
 * Routes each OkHttp request through a new store's proceedWithAuthorization, with the chain and a
 * copied request builder.
 */
package com.torrodex.coach.sportstrackingdata.auth

import com.torrodex.coach.sportstrackingdata.auth.Interceptors.StoreComponent
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

internal class AuthHeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = StoreComponent().store.run {
        val requestBuilder = chain.request().newBuilder()

        // Blocks the calling OkHttp thread until the suspending call yields the response.
        runBlocking {
            this@run.proceedWithAuthorization(chain, requestBuilder)
        }
    }
}
