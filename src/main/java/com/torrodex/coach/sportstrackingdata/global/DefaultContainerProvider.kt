package com.torrodex.coach.sportstrackingdata.global

import com.torrodex.coach.sportstrackingdata.di2.DiContainer
import com.torrodex.coach.sportstrackingdata.provider.ComponentProvider
import com.torrodex.coach.sportstrackingdata.errors.ContainerNotInitializedException

/**
 * Resolves the container from the global holder on every read, so it reflects whichever
 * bootstrapper is set at that moment.
 */
open class DefaultContainerProvider : ComponentProvider {
    final override val container: DiContainer
        get()  {
            // Throws until ContainerHolder.bootstrapper has been assigned.
            return ContainerHolder.bootstrapper?.container
                ?: throw ContainerNotInitializedException()
        }
}
