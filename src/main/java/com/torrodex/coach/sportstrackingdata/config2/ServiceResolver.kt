@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)
package com.torrodex.coach.sportstrackingdata.config2

import com.torrodex.coach.sportstrackingdata.auth.AuthViewModel2
import org.koin.core.component.KoinComponent as ComponentProvider
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.KoinScopeComponent as DependencyComponentRoot
import org.koin.core.qualifier.Qualifier as KoinQualifier

class ServiceResolver(
  @JvmField val owner: ComponentProvider,
  parametersProvider: DependencyProvider
) : () -> AuthViewModel2 {

  /**
   * Always null, so resolution runs without a qualifier.
   */
  @JvmField
  val qualifier: KoinQualifier? = null

  @JvmField
  val parametersProvider: () -> Any? = parametersProvider

  /**
   * Resolves AuthViewModel2 from the owner's own scope when it is a DependencyComponentRoot,
   * otherwise from its container's registry scope.
   */
  override operator fun invoke(): AuthViewModel2 {
    // Own scope when the owner has one, otherwise the root scope of the container
    val context = if (owner is DependencyComponentRoot) {
      (owner as KoinScopeComponent).scope
    } else {
      owner.getKoin().scopeRegistry.rootScope
    }
    return context.get(AuthViewModel2::class, qualifier, parametersProvider as () -> org.koin.core.parameter.ParametersHolder)
  }
}
