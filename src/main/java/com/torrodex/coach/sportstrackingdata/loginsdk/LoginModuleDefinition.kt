/*
 * Registers three definitions in the login Koin module: the repository implementation, the
 * identity service, and the OkHttp client under the loginSdkOkHttpClient qualifier. Each one
 * follows the same steps: a BeanDefinition under the root scope qualifier, wrapped by
 * EventSourceFactory.create with the module, optionally prepared for creation at start, then
 * wrapped in a KoinDefinition. The factories chain when resolved: the repository factory fetches
 * the identity service, and the service factory fetches the qualified client.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package com.torrodex.coach.sportstrackingdata.loginsdk

import com.torrodex.coach.sportstrackingdata.identity.IdentityService
import com.torrodex.coach.sportstrackingdata.repository.SdkRepository
import com.torrodex.coach.sportstrackingdata.repository.SdkRepositoryImpl
import okhttp3.OkHttpClient
import org.koin.dsl.bind

/**
 * Declares the repository, the identity service and the named HTTP client of the login SDK as singletons.
 */
object LoginModuleDefinition: (org.koin.core.module.Module) -> Unit {
  override fun invoke(module: org.koin.core.module.Module) {
    val rootQualifier = com.torrodex.coach.sportstrackingdata.instanceregistry.RootScopeHolder.rootQualifier
    val kind = org.koin.core.definition.Kind.Singleton
    val allowOverride: Boolean = module._createdAtStart
    // The repository is declared under SdkRepositoryImpl and can be reached as SdkRepository only
    // through the bind below.
    val repositoryFactory = com.torrodex.coach.sportstrackingdata.binding.EventSourceFactory.create(
      org.koin.core.definition.BeanDefinition(rootQualifier, SdkRepositoryImpl::class, null, SdkRepositoryFactory, kind, emptyList()),
      module
    )
    // When the module is created at start, each definition is also registered through prepareForCreationAtStart
    // before being saved.
    if (allowOverride) {
      module.prepareForCreationAtStart(repositoryFactory)
    }
    val saved = org.koin.core.definition.KoinDefinition(module, repositoryFactory)
    // Also expose the implementation under its interface type
    saved.bind(SdkRepository::class)
    val serviceFactory = com.torrodex.coach.sportstrackingdata.binding.EventSourceFactory.create(
      org.koin.core.definition.BeanDefinition(rootQualifier, IdentityService::class, null, RetrofitServiceFactory, kind, emptyList()),
      module
    )
    if (allowOverride) {
      module.prepareForCreationAtStart(serviceFactory)
    }
    // The result is not kept because nothing more is bound to the service.
    org.koin.core.definition.KoinDefinition(module, serviceFactory)
    // This must match the qualifier RetrofitServiceFactory uses to fetch the client, or resolving
    // the client fails.
    val qualifier = org.koin.core.qualifier.StringQualifier("loginSdkOkHttpClient")
    val clientFactory = com.torrodex.coach.sportstrackingdata.binding.EventSourceFactory.create(
      org.koin.core.definition.BeanDefinition(rootQualifier, OkHttpClient::class, qualifier, OkHttpClientFactory, kind, emptyList()),
      module
    )
    if (allowOverride) {
      module.prepareForCreationAtStart(clientFactory)
    }
    org.koin.core.definition.KoinDefinition(module, clientFactory)
  }
}
