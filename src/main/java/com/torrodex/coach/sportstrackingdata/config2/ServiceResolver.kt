package com.torrodex.coach.sportstrackingdata.config2

import com.torrodex.coach.sportstrackingdata.auth.AuthViewModel2
import com.torrodex.coach.sportstrackingdata.component.ComponentProvider
import com.torrodex.coach.sportstrackingdata.component.DependencyComponentRoot
import com.torrodex.coach.sportstrackingdata.qualifier.KoinQualifier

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
      (owner as DependencyComponentRoot).scope()
    } else {
      owner.context.registry.scope
    }
    return context.resolve(parametersProvider, AuthViewModel2::class, qualifier)
  }
}
