@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)
package com.torrodex.coach.sportstrackingdata.config2

import com.torrodex.coach.sportstrackingdata.auth.AuthViewModel2
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.qualifier.Qualifier

class ServiceResolver(
  @JvmField val owner: KoinComponent,
  parametersProvider: DependencyProvider
) : () -> AuthViewModel2 {

  /**
   * Always null, so resolution runs without a qualifier.
   */
  @JvmField
  val qualifier: Qualifier? = null

  @JvmField
  val parametersProvider: () -> Any? = parametersProvider

  /**
   * Resolves AuthViewModel2 from the owner's own scope when it is a KoinScopeComponent,
   * otherwise from its container's registry scope.
   */
  override operator fun invoke(): AuthViewModel2 {
    // Own scope when the owner has one, otherwise the root scope of the container
    val context = if (owner is KoinScopeComponent) {
      (owner as KoinScopeComponent).scope
    } else {
      owner.getKoin().scopeRegistry.rootScope
    }
    return context.get(AuthViewModel2::class, qualifier, parametersProvider as () -> org.koin.core.parameter.ParametersHolder)
  }
}
