/*
 * Callable that replaces the builder's state with a copy whose resetField comes from extra,
 * declared null.
 */
package com.torrodex.coach.sportstrackingdata.monitoring

import com.torrodex.coach.sportstrackingdata.extras.Extra

class ResetFieldAction(val builder: Configuration.Builder) : () -> Unit {
    val extra: Extra? = null

    override fun invoke() {
        builder.state = builder.state.copy(resetField = extra)
    }
}
