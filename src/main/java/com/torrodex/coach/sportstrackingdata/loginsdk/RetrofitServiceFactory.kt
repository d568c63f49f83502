package com.torrodex.coach.sportstrackingdata.loginsdk

import com.torrodex.coach.sportstrackingdata.aiaconfig.AiaSettings
import com.torrodex.coach.sportstrackingdata.identity.IdentityService
import com.torrodex.coach.sportstrackingdata.ue0.d0
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient

object RetrofitServiceFactory: (com.torrodex.coach.sportstrackingdata.qe0.b, com.torrodex.coach.sportstrackingdata.ne0.a) -> IdentityService {
  override fun invoke(scope: com.torrodex.coach.sportstrackingdata.qe0.b, parametersHolder: com.torrodex.coach.sportstrackingdata.ne0.a): IdentityService {
    // JSON is both the serialization format and the content type declared to the converter.
    val contentType: MediaType = "application/json".toMediaType()
    val builder: d0.b = d0.b()
    builder.b(AiaSettings.environment.mainBaseUrl)
    // Uses the shared JSON instance so parsing flags from its configurator apply to every
    // response.
    val factory = com.torrodex.coach.sportstrackingdata.vz.b(contentType, com.torrodex.coach.sportstrackingdata.vz.d.a(SdkDependencies.json))
    builder.d.add(factory)
    val params: () -> com.torrodex.coach.sportstrackingdata.ne0.a = ApiKeyProvider
    val qualifier = com.torrodex.coach.sportstrackingdata.oe0.b("loginSdkOkHttpClient")
    // The client is resolved with the API key parameters; the qualifier must equal the module's
    // client declaration.
    builder.b = scope.a(params, OkHttpClient::class, qualifier) as OkHttpClient
    return builder.c().b(IdentityService::class.java) as IdentityService
  }
}
