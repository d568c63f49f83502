/*
 * Lets subclasses resolve Koin dependencies from the container held by ContainerHolder, throwing
 * ContainerNotInitializedException while no Bootstrapper is stored.
 */
package com.torrodex.coach.sportstrackingdata.global

import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import com.torrodex.coach.sportstrackingdata.errors.ContainerNotInitializedException

open class DefaultContainerProvider : KoinComponent {
    final override fun getKoin(): Koin {
            return ContainerHolder.bootstrapper?.container
                ?: throw ContainerNotInitializedException()
        }
}
