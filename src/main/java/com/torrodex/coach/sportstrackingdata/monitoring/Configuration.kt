package com.torrodex.coach.sportstrackingdata.monitoring

import com.torrodex.coach.sportstrackingdata.extras.Extra
import com.torrodex.coach.sportstrackingdata.lifecycle.ActivityLifecycleListener
import com.torrodex.coach.sportstrackingdata.timing.Duration

/**
 * The monitoring configuration that ConsentUpdateAction, DurationUpdateAction and ResetFieldAction edit:
 * a builder holding one immutable state, which each action replaces with a copy.
 */
class Configuration {
    /**
     * Immutable: an action changes the configuration by replacing the state with a copy, so a
     * State already handed out never changes.
     */
    data class State(
        val activityLifecycleListener: ActivityLifecycleListener? = null,
        val duration: Duration? = null,
        val resetField: Extra? = null
    )

    class Builder {
        /**
         * Every field starts null.
         */
        var state = State()
    }
}
