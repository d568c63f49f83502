/*
 * Bundles the API key, user agent settings and OkHttpClient.Builder callbacks into one value, with
 * the environment defaulting to PROD.
 */
package com.torrodex.coach.sportstrackingdata.config

import com.torrodex.coach.sportstrackingdata.StdManager
import okhttp3.OkHttpClient

/**
 * okHttpCustomizer is the only mutable field, and it stays null unless set.
 */
data class StdApiConfig(
        val apiKey: String,
        val userAgentConfig: UserAgentConfig,
        val okhttpAuthentication: (OkHttpClient.Builder) -> Unit,
        val env: StdManager.Environment = StdManager.Environment.PROD,
        var okHttpCustomizer : ((OkHttpClient.Builder) -> Unit)? = null){

}
