package com.torrodex.coach.sportstrackingdata.loginsdk

import android.app.Application
import com.torrodex.coach.sportstrackingdata.auth.AuthViewModel2
import com.torrodex.coach.sportstrackingdata.binding.EventSourceFactory
import com.torrodex.coach.sportstrackingdata.definition.BeanDefinition
import com.torrodex.coach.sportstrackingdata.definition.DefinitionRegistration
import com.torrodex.coach.sportstrackingdata.definition.Kind
import com.torrodex.coach.sportstrackingdata.instanceregistry.RootScopeHolder
import com.torrodex.coach.sportstrackingdata.instance.DefinitionWrapper
import com.torrodex.coach.sportstrackingdata.moduledsl.ComponentFactory
import com.torrodex.coach.sportstrackingdata.nl.LoginStateViewModel

/**
 * Application has to be resolvable in the root scope before AuthViewModel2 is first requested.
 */
object ApplicationModules {
    val applicationModule = ComponentFactory.create { module ->
        val applicationDefinition = EventSourceFactory.create(
            BeanDefinition(
                scopeQualifier = RootScopeHolder.rootQualifier,
                primaryType = AuthViewModel2::class,
                qualifier = null,
                definition = { scope, _ ->
                    AuthViewModel2(
                        application = scope.get(
                            null,
                            Application::class,
                            null
                        )
                    )
                },
                kind = Kind.Singleton,
                secondaryTypes = emptyList()
            ),
            module
        )
        // Registration is skipped unless override is allowed, so the singleton's availability
        // depends on the module's allowOverride flag.
        if (module.allowOverride) {
            module.registerDefinition(applicationDefinition)
        }
        val applicationRegistration = DefinitionRegistration(module, applicationDefinition)

        // Kind.Factory builds a new LoginStateViewModel on every request. All of those instances
        // share the one AuthViewModel2 singleton.
        val beanDefinition = BeanDefinition(
            scopeQualifier = RootScopeHolder.rootQualifier,
            primaryType = LoginStateViewModel::class,
            qualifier = null,
            definition = { scope, _ ->
                LoginStateViewModel(
                    scope.get(
                        null,
                        AuthViewModel2::class,
                        null
                    )
                )
            },
            kind = Kind.Factory,
            secondaryTypes = emptyList()
        )
        // Unlike the other definitions, this one is wrapped directly instead of going through
        // EventSourceFactory. It is indexed whatever the allowOverride setting is.
        val loginStateFactory = DefinitionWrapper(beanDefinition)
        module.indexDefinition(loginStateFactory)
        val loginStateRegistration = DefinitionRegistration(module, loginStateFactory)
    }
}
