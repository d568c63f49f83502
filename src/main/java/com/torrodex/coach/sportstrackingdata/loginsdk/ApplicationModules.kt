/*
 * Builds one Koin module that provides AuthViewModel2 as a root-scope singleton and
 * LoginStateViewModel as a root-scope factory. The singleton definition goes with the module
 * through EventSourceFactory.create and may be prepared for eager creation. The factory is instead
 * wrapped in FactoryInstanceFactory and indexed on the module directly. Every LoginStateViewModel
 * the factory produces wraps the single AuthViewModel2, which needs an Application resolvable from
 * the same scope.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package com.torrodex.coach.sportstrackingdata.loginsdk

import android.app.Application
import com.torrodex.coach.sportstrackingdata.auth.AuthViewModel2
import com.torrodex.coach.sportstrackingdata.binding.EventSourceFactory
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.KoinDefinition
import org.koin.core.definition.Kind
import com.torrodex.coach.sportstrackingdata.instanceregistry.RootScopeHolder
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.dsl.module
import com.torrodex.coach.sportstrackingdata.nl.LoginStateViewModel

object ApplicationModules {
    /**
     * Koin's module function runs this lambda immediately, while applicationModule is being
     * initialised. Passing false sets _createdAtStart to false, so the check below prepares
     * nothing for eager creation.
     */
    val applicationModule = module(false, fun(module: org.koin.core.module.Module) {
        val applicationDefinition = EventSourceFactory.create(
            BeanDefinition(
                scopeQualifier = RootScopeHolder.rootQualifier,
                primaryType = AuthViewModel2::class,
                qualifier = null,
                definition = { _ -> val scope = this
                    AuthViewModel2(
                        application = scope.get(
                            Application::class,
                            null,
                            null
                        )
                    )
                },
                kind = Kind.Singleton,
                secondaryTypes = emptyList()
            ),
            module
        )
        // Eager registration is skipped unless the module is created at start, so when the singleton
        // is built depends on the module's _createdAtStart flag.
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(applicationDefinition)
        }
        val applicationRegistration = KoinDefinition(module, applicationDefinition)

        // Factory kind means each lookup runs the lambda and returns a new LoginStateViewModel.
        // Each of these still receives the same AuthViewModel2 singleton, resolved from the scope
        // at that moment.
        val beanDefinition = BeanDefinition(
            scopeQualifier = RootScopeHolder.rootQualifier,
            primaryType = LoginStateViewModel::class,
            qualifier = null,
            definition = { _ -> val scope = this
                LoginStateViewModel(
                    scope.get(
                        AuthViewModel2::class,
                        null,
                        null
                    )
                )
            },
            kind = Kind.Factory,
            secondaryTypes = emptyList()
        )
        // Unlike the other definitions, this one is wrapped directly instead of going through
        // EventSourceFactory. It is indexed whatever the _createdAtStart setting is.
        val loginStateFactory = FactoryInstanceFactory(beanDefinition)
        // Indexing stores the factory under the key built from LoginStateViewModel, a null
        // qualifier and the root scope qualifier. That is the key an unqualified get for this type
        // looks up.
        module.indexPrimaryType(loginStateFactory)
        val loginStateRegistration = KoinDefinition(module, loginStateFactory)
    })
}
