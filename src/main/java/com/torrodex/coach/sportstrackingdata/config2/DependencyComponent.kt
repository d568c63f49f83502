/*
 * Resolves AuthViewModel2 through this Koin component lazily, once and under a lock, on first
 * access of lazyResolver.
 */
package com.torrodex.coach.sportstrackingdata.config2

import com.torrodex.coach.sportstrackingdata.auth.AuthViewModel2
import org.koin.core.component.KoinComponent
import org.koin.core.Koin

class DependencyComponent : KoinComponent {
  @JvmField
  val lazyResolver: Lazy<AuthViewModel2> =
    lazy(LazyThreadSafetyMode.SYNCHRONIZED, ServiceResolver(this, DependencyProvider()))
  override fun getKoin(): Koin = super.getKoin()
}
