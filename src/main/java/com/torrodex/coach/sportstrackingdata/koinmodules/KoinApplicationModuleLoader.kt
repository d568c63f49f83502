package com.torrodex.coach.sportstrackingdata.koinmodules

class KoinApplicationModuleLoader(private val module: com.torrodex.coach.sportstrackingdata.me0.a) :
  (com.torrodex.coach.sportstrackingdata.ee0.b) -> Unit {
  /**
   * Hands the module given at construction to the bootstrapper each time this is invoked.
   */
  override fun invoke(kmmBootstrapper: com.torrodex.coach.sportstrackingdata.ee0.b) {
    kmmBootstrapper.a(module)
  }
}
