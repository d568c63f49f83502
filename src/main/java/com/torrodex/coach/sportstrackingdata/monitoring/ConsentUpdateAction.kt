/*
 * Callable that replaces the builder's state with a copy holding the given activity lifecycle
 * listener, which may be null.
 */
package com.torrodex.coach.sportstrackingdata.monitoring

import com.torrodex.coach.sportstrackingdata.lifecycle.ActivityLifecycleListener

class ConsentUpdateAction(
    val builder: Configuration.Builder,
    val consent: ActivityLifecycleListener?
) : () -> Unit {
    override fun invoke() {
        builder.state = builder.state.copy(activityLifecycleListener = consent)
    }
}
