/*
 * Returns alpha 1 once value reaches max, and 0.3 before that.
 */
package com.torrodex.coach.sportstrackingdata.indicator

private class AlphaSelectorLambda(
    private val state: ProgressState
) : () -> Float {
    override fun invoke(): Float {
        return if (with(state) { value / max } >= 1f) 1f else 0.3f
    }
}
