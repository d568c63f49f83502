package com.torrodex.coach.sportstrackingdata.config2

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

/**
 * Customizes the Std SDK's HTTP client so that each request and response is written to the log,
 * bodies included.
 */
object NetworkLogger : (OkHttpClient.Builder) -> Unit {
    override fun invoke(builder: OkHttpClient.Builder) {
        // BODY writes headers and full bodies. Interceptors run in the order they are added, so
        // that order decides which headers show in the log.
        builder.addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY))
    }
}
