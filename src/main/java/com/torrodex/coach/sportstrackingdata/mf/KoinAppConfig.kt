/*
 * When invoked with a Bootstrapper, loads the one module it holds into it, so it can stand in for
 * a lambda.
 */
package com.torrodex.coach.sportstrackingdata.mf

import com.torrodex.coach.sportstrackingdata.di2.Bootstrapper
import org.koin.core.module.Module

internal class KoinAppConfig(private val scope: Module) :
    Function1<Bootstrapper, Unit> {
    override fun invoke(koinApplication: Bootstrapper) {
        koinApplication.loadModules(scope)
    }
}
