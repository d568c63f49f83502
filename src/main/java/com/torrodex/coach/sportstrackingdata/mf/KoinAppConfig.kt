package com.torrodex.coach.sportstrackingdata.mf

import com.torrodex.coach.sportstrackingdata.di2.Bootstrapper
import com.torrodex.coach.sportstrackingdata.me0.InstanceRegistry

internal class KoinAppConfig(private val scope: InstanceRegistry) :
    Function1<Bootstrapper, Unit> {
    /**
     * Loads only the single registry given at construction.
     */
    override fun invoke(koinApplication: Bootstrapper) {
        koinApplication.loadModules(scope)
    }
}
