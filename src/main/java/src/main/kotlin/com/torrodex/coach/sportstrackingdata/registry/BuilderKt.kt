/*
 * Runs the setup block on a new Bootstrapper, then creates its container's eager instances once
 * all definitions are registered.
 */
package com.torrodex.coach.sportstrackingdata.registry

import com.torrodex.coach.sportstrackingdata.di2.Bootstrapper

inline fun build(init: Bootstrapper.() -> Unit): Bootstrapper {
    return Bootstrapper()
        .apply(init)
        .apply { container.createEagerInstances() }
}
