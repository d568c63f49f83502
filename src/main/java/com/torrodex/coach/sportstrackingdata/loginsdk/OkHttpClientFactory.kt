/*
 * Builds the login SDK's HTTP client from two positional parameters, the API key and then the SDK
 * version, as ApiKeyProvider supplies them. All timeouts are milliseconds taken from AiaSettings.
 * Interceptors are added in a fixed order, with the header interceptor first.
 */
package com.torrodex.coach.sportstrackingdata.loginsdk

import com.torrodex.coach.sportstrackingdata.aiaconfig.AiaSdkUtils
import com.torrodex.coach.sportstrackingdata.aiaconfig.AiaSettings
import com.torrodex.coach.sportstrackingdata.auth.HeaderInterceptor
import com.torrodex.coach.sportstrackingdata.auth.Interceptors
import okhttp3.logging.HttpLoggingInterceptor
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

object OkHttpClientFactory: (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> OkHttpClient {
  override fun invoke(scope: org.koin.core.scope.Scope, parametersHolder: org.koin.core.parameter.ParametersHolder): OkHttpClient {
    // Order matters: index 0 must be the key and index 1 the version. A missing element or one
    // that is not a String makes this throw.
    val apiKey: String = parametersHolder.elementAt(0, String::class) as String
    val sdkVersion: String = parametersHolder.elementAt(1, String::class) as String
    val builder: OkHttpClient.Builder = OkHttpClient.Builder()
    var timeUnit: TimeUnit = TimeUnit.MILLISECONDS
    // Connect and read take their namesakes; writing a request takes the request timeout.
    builder.connectTimeout(AiaSettings.connectTimeoutMillis, timeUnit)
    builder.writeTimeout(AiaSettings.requestTimeoutMillis, timeUnit)
    builder.readTimeout(AiaSettings.readTimeoutMillis, timeUnit)
    // The call timeout limits the whole call, from connecting to reading the response, on top of
    // the per-phase limits above.
    builder.callTimeout(AiaSettings.sessionTimeoutMillis, timeUnit)
    builder.addInterceptor(HeaderInterceptor(sdkVersion, apiKey))
    builder.addInterceptor(Interceptors.appIdInterceptor)
    builder.addInterceptor(Interceptors.contextInterceptor)
    builder.addInterceptor(Interceptors.configInterceptor)
    AiaSdkUtils()
    // Extra interceptor only when debugging is enabled
    if (AiaSettings.debugEnabled) {
      builder.addInterceptor(HttpLoggingInterceptor())
    }
    return builder.build()
  }
}
