package com.torrodex.coach.sportstrackingdata.loginsdk

import com.torrodex.coach.sportstrackingdata.identity.IdentityService
import com.torrodex.coach.sportstrackingdata.repository.SdkRepository
import com.torrodex.coach.sportstrackingdata.repository.SdkRepositoryImpl
import okhttp3.OkHttpClient

/**
 * Declares the repository, the identity service and the named HTTP client of the login SDK as singletons.
 */
object LoginModuleDefinition: (com.torrodex.coach.sportstrackingdata.me0.a) -> Unit {
  /**
   * Order matters: the identity service and client must be declared in this module before the
   * repository is resolved at use time.
   */
  override fun invoke(module: com.torrodex.coach.sportstrackingdata.me0.a) {
    val rootQualifier = com.torrodex.coach.sportstrackingdata.pe0.c.c
    val kind = com.torrodex.coach.sportstrackingdata.he0.b.Singleton
    val allowOverride: Boolean = module.a
    val repositoryFactory = com.torrodex.coach.sportstrackingdata.pe.b.a(
      com.torrodex.coach.sportstrackingdata.he0.a(rootQualifier, SdkRepositoryImpl::class, null, SdkRepositoryFactory, kind, emptyList()),
      module
    )
    // When the module allows overriding, each definition is also registered through module.b
    // before being saved.
    if (allowOverride) {
      module.b(repositoryFactory)
    }
    // The saved definition is kept so a second type binding can be attached to it.
    val saved = com.torrodex.coach.sportstrackingdata.he0.c(module, repositoryFactory)
    // Also expose the implementation under its interface type
    com.torrodex.coach.sportstrackingdata.re0.a.a(saved, SdkRepository::class)
    val serviceFactory = com.torrodex.coach.sportstrackingdata.pe.b.a(
      com.torrodex.coach.sportstrackingdata.he0.a(rootQualifier, IdentityService::class, null, RetrofitServiceFactory, kind, emptyList()),
      module
    )
    if (allowOverride) {
      module.b(serviceFactory)
    }
    com.torrodex.coach.sportstrackingdata.he0.c(module, serviceFactory)
    // The qualifier string must match the one used when resolving the client, or lookup fails.
    val qualifier = com.torrodex.coach.sportstrackingdata.oe0.b("loginSdkOkHttpClient")
    val clientFactory = com.torrodex.coach.sportstrackingdata.pe.b.a(
      com.torrodex.coach.sportstrackingdata.he0.a(rootQualifier, OkHttpClient::class, qualifier, OkHttpClientFactory, kind, emptyList()),
      module
    )
    if (allowOverride) {
      module.b(clientFactory)
    }
    com.torrodex.coach.sportstrackingdata.he0.c(module, clientFactory)
  }
}
