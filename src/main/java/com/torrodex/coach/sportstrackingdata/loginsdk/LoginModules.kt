/*
 * Declares two Koin modules for the login stack. authModule provides AuthFlow,
 * AuthorizationService, EventBuffer and a named Holder<String>, all as root-scope singletons, and
 * storageModule provides AuthStateStore. Each definition goes with its module through
 * EventSourceFactory.create, is prepared for eager creation only when the module is created at
 * start, and is then wrapped in a KoinDefinition. Both modules pass false to module, so every
 * singleton here is built lazily on its first lookup. AuthFlow depends on AuthStateStore from
 * storageModule, so both modules and bindings for Context and SdkRepository must be available
 * before AuthFlow is first requested.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package com.torrodex.coach.sportstrackingdata.loginsdk

import android.content.Context
import com.torrodex.coach.sportstrackingdata.analytics.EventBuffer
import com.torrodex.coach.sportstrackingdata.auth.AuthFlow
import com.torrodex.coach.sportstrackingdata.auth.Holder
import com.torrodex.coach.sportstrackingdata.auth3.AuthStateStore
import com.torrodex.coach.sportstrackingdata.binding.EventSourceFactory
import net.openid.appauth.AppAuthConfiguration
import net.openid.appauth.browser.BrowserSelector
import net.openid.appauth.browser.ExactBrowserMatcher
import net.openid.appauth.browser.VersionedBrowserMatcher
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.KoinDefinition
import org.koin.core.definition.Kind
import com.torrodex.coach.sportstrackingdata.instanceregistry.RootScopeHolder
import org.koin.dsl.module
import org.koin.core.qualifier.StringQualifier
import com.torrodex.coach.sportstrackingdata.repository.SdkRepository
import com.torrodex.coach.sportstrackingdata.errors.ResolutionException
import net.openid.appauth.AuthorizationService

object LoginModules {
    val authModule = module(false, fun(module: org.koin.core.module.Module) {
        // When AuthFlow is first built, its four dependencies are resolved from the scope.
        // AuthorizationService comes from the definition just below and AuthStateStore from
        // storageModule, so a missing binding fails only at that first lookup, not when the module
        // is loaded.
        val loginFlowDefinition = EventSourceFactory.create(
            BeanDefinition(
                scopeQualifier = RootScopeHolder.rootQualifier,
                primaryType = AuthFlow::class,
                qualifier = null,
                definition = { _ -> val scope = this
                    AuthFlow(
                        context = scope.get(Context::class, null, null),
                        authStateManager = scope.get(
                            AuthStateStore::class,
                            null,
                            null
                        ),
                        identityRepository = scope.get(
                            SdkRepository::class,
                            null,
                            null
                        ),
                        authService = scope.get(AuthorizationService::class, null, null)
                    )
                },
                kind = Kind.Singleton,
                secondaryTypes = emptyList()
            ),
            module
        )
        // The definition is prepared for eager creation only when the module is created at start. The registration
        // object on the next line is built either way.
        if (module._createdAtStart) module.prepareForCreationAtStart(loginFlowDefinition)
        val loginFlowRegistration = KoinDefinition(module, loginFlowDefinition)

        // The lambda builds AuthorizationService with an AppAuthConfiguration whose browser
        // matcher is pinned to the one chosen browser, if any. When no browser is chosen, the
        // builder's default matcher stays in place. setSkipIssuerHttpsCheck(false) keeps AppAuth's
        // HTTPS check on the issuer enabled.
        val authServiceDefinition = EventSourceFactory.create(
            BeanDefinition(
                scopeQualifier = RootScopeHolder.rootQualifier,
                primaryType = AuthorizationService::class,
                qualifier = null,
                definition = { _ -> val scope = this
                    val context: Context = scope.get(
                        Context::class,
                        null,
                        null
                    )
                    val supportedBrowsers = BrowserSelector.getAllBrowsers(context)
                    // Prefer a browser the validator accepts, else the first one supporting custom tabs.
                    val betterChoice = supportedBrowsers.firstOrNull {
                        // This matcher accepts Chrome in custom-tab mode at or above its minimum
                        // version. For example, with a Firefox custom-tab entry and a Chrome
                        // custom-tab entry installed, Chrome wins. With only the Firefox entry,
                        // the fallback picks it. With no custom-tab entry at all, betterChoice is
                        // null.
                        VersionedBrowserMatcher.CHROME_CUSTOM_TAB.matches(it)
                    } ?: supportedBrowsers.firstOrNull { it.useCustomTab }
                    val context1: Context = scope.get(
                        Context::class,
                        null,
                        null
                    )
                    val builder = AppAuthConfiguration.Builder()
                    betterChoice?.let { builder.setBrowserMatcher(ExactBrowserMatcher(it)) }
                    val configuration: AppAuthConfiguration = builder.setSkipIssuerHttpsCheck(false).build()
                    AuthorizationService(context1, configuration)
                },
                kind = Kind.Singleton,
                secondaryTypes = emptyList()
            ),
            module
        )
        // Because this is a singleton, the AuthFlow above and any other caller share this one
        // AuthorizationService instance.
        if (module._createdAtStart) module.prepareForCreationAtStart(authServiceDefinition)
        val authServiceRegistration = KoinDefinition(module, authServiceDefinition)

        // EventBuffer has no dependencies, so the lambda ignores the scope and the container keeps
        // one buffer for all lookups.
        val eventBufferDefinition = EventSourceFactory.create(
            BeanDefinition(
                scopeQualifier = RootScopeHolder.rootQualifier,
                primaryType = EventBuffer::class,
                qualifier = null,
                definition = { _ ->
                    EventBuffer()
                },
                kind = Kind.Singleton,
                secondaryTypes = emptyList()
            ),
            module
        )
        if (module._createdAtStart) module.prepareForCreationAtStart(eventBufferDefinition)
        val eventBufferRegistration = KoinDefinition(module, eventBufferDefinition)
        // The name is the only thing that tells this Holder binding apart. A lookup must pass an
        // equal StringQualifier, or it will not find this instance.
        val captchaQualifier = StringQualifier(
            value = "loginBypassCaptcha"
        )
        // The binding key is the raw Holder class plus the qualifier, because the String type
        // argument is erased. A lookup for Holder with this qualifier therefore gets this instance
        // whatever type argument the caller expects.
        val captchaDefinition = EventSourceFactory.create(
            BeanDefinition(
                scopeQualifier = RootScopeHolder.rootQualifier,
                primaryType = Holder::class,
                qualifier = captchaQualifier,
                definition = { _ ->
                    com.torrodex.coach.sportstrackingdata.auth.Holder<String>()
                },
                kind = Kind.Singleton,
                secondaryTypes = emptyList()
            ),
            module
        )
        if (module._createdAtStart) module.prepareForCreationAtStart(captchaDefinition)
        val captchaRegistration = KoinDefinition(module, captchaDefinition)
    })
    /**
     * Kept as a separate module from authModule, so AuthStateStore is only available after this
     * module is loaded as well.
     */
    val storageModule = module(false, fun(module: org.koin.core.module.Module) {
        val storageDefinition = EventSourceFactory.create(
            BeanDefinition(
                scopeQualifier = RootScopeHolder.rootQualifier,
                primaryType = AuthStateStore::class,
                qualifier = null,
                definition = { _ -> val scope = this
                    val context: Context = try {
                        // Any exception thrown while resolving Context is replaced by a new
                        // ResolutionException built with no arguments. Callers therefore see that
                        // type rather than the resolver's own error.
                        scope.get(
                            Context::class,
                            null,
                            null
                        )
                    } catch (e: Exception) {
                        throw ResolutionException()
                    }
                    AuthStateStore(context)
                },
                kind = Kind.Singleton,
                secondaryTypes = emptyList()
            ),
            module
        )
        if (module._createdAtStart) module.prepareForCreationAtStart(storageDefinition)
        val storageRegistration = KoinDefinition(module, storageDefinition)
    })
}
