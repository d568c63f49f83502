package com.torrodex.coach.sportstrackingdata.config2

import com.torrodex.coach.sportstrackingdata.auth.AuthViewModel2
import com.torrodex.coach.sportstrackingdata.component.ComponentProvider
import com.torrodex.coach.sportstrackingdata.di2.DiContainer

class DependencyComponent : ComponentProvider {
  /**
   * Resolved once on first access; the synchronized mode makes concurrent first reads share a
   * single instance.
   */
  @JvmField
  val lazyResolver: Lazy<AuthViewModel2> =
    lazy(LazyThreadSafetyMode.SYNCHRONIZED, ServiceResolver(this, DependencyProvider()))
  override val context: DiContainer get() = ComponentProvider.Defaults.globalContext()
}
