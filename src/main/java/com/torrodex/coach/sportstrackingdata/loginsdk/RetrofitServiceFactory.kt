/*
 * Creates the IdentityService Retrofit proxy for the environment's main base URL, converting JSON
 * through SdkDependencies.json with the application/json content type. The HTTP client is resolved
 * from the Koin scope by the loginSdkOkHttpClient qualifier, with ApiKeyProvider as the parameter
 * source, so OkHttpClientFactory receives the API key and the SDK version.
 */
package com.torrodex.coach.sportstrackingdata.loginsdk

import com.torrodex.coach.sportstrackingdata.aiaconfig.AiaSettings
import com.torrodex.coach.sportstrackingdata.identity.IdentityService
import retrofit2.Retrofit
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient

object RetrofitServiceFactory: (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> IdentityService {
  override fun invoke(scope: org.koin.core.scope.Scope, parametersHolder: org.koin.core.parameter.ParametersHolder): IdentityService {
    val contentType: MediaType = "application/json".toMediaType()
    val builder: Retrofit.Builder = Retrofit.Builder()
    builder.baseUrl(AiaSettings.environment.mainBaseUrl)
    val factory = com.torrodex.coach.sportstrackingdata.serialization2.ContentTypeConverter(contentType, com.torrodex.coach.sportstrackingdata.serialization2.Serializer.JsonSerializerAdapter(SdkDependencies.json))
    builder.converterFactories().add(factory)
    val params: () -> org.koin.core.parameter.ParametersHolder = ApiKeyProvider
    val qualifier = org.koin.core.qualifier.StringQualifier("loginSdkOkHttpClient")
    // The client is declared as a singleton, so these parameters only take effect on its first
    // resolution.
    builder.client(scope.get(OkHttpClient::class, qualifier, params) as OkHttpClient)
    return builder.build().create(IdentityService::class.java) as IdentityService
  }
}
