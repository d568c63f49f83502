/*
 * Wraps one Koin module as a function that, when invoked, adds that module to the given
 * KoinApplication.
 */
package com.torrodex.coach.sportstrackingdata.koinmodules

class KoinApplicationModuleLoader(private val module: org.koin.core.module.Module) :
  (org.koin.core.KoinApplication) -> Unit {
  override fun invoke(kmmBootstrapper: org.koin.core.KoinApplication) {
    kmmBootstrapper.modules(module)
  }
}
