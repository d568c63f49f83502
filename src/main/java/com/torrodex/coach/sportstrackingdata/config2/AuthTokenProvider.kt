package com.torrodex.coach.sportstrackingdata.config2

import com.torrodex.coach.sportstrackingdata.auth.AuthHeaderInterceptor
import okhttp3.OkHttpClient

/**
 * Authenticates the Std SDK's HTTP client: every request carries the signed-in user's access
 * token as a Bearer Authorization header, added by the login SDK's interceptor.
 */
object AuthTokenProvider : (OkHttpClient.Builder) -> Unit {
    override fun invoke(builder: OkHttpClient.Builder) {
        // Each call adds another interceptor, so apply this once per builder.
        builder.addInterceptor(AuthHeaderInterceptor())
    }
}
