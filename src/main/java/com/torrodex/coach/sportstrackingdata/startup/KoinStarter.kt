package com.torrodex.coach.sportstrackingdata.startup

import com.torrodex.coach.sportstrackingdata.di2.Bootstrapper
import org.koin.core.error.KoinAppAlreadyStartedException
import org.koin.core.KoinApplication
import org.koin.core.context.GlobalContext

/**
 * Starts the dependency container in a thread-safe way.
 *
 * Throws [KoinAppAlreadyStartedException] if a container has already been started.
 */
fun startKoin(appDeclaration: Bootstrapper.() -> Unit): Bootstrapper {
    // Checking and assigning the holder inside one lock means two concurrent starts cannot both
    // succeed.
    synchronized(KoinHolder) {
        // The container is the one the Koin library's global context holds, so a KoinComponent's
        // getKoin() reaches the same definitions as KoinHolder.
        val koinApplication = Bootstrapper(GlobalContext.startKoin(KoinApplication.init()).koin)
        if (KoinHolder.koinApplication != null) throw KoinAppAlreadyStartedException("A Koin Application has already been started")
        // The container is published before the declaration runs, so code in the declaration can
        // already reach it through KoinHolder.
        KoinHolder.koinApplication = koinApplication.container
        appDeclaration(koinApplication)
        koinApplication.container.createEagerInstances()
        return koinApplication
    }
}
