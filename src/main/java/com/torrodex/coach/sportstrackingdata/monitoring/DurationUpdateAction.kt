/*
 * Callable that sets the builder's duration by copying its state. Any non-positive value, such as
 * 0 or -5, clears it to null.
 */
package com.torrodex.coach.sportstrackingdata.monitoring

import com.torrodex.coach.sportstrackingdata.timing.Duration

class DurationUpdateAction(
    val durationMs: Long,
    val builder: Configuration.Builder
) : () -> Unit {
    override fun invoke() {
        builder.state = builder.state.copy(duration = if (durationMs > 0) Duration(durationMs) else null)
    }
}
