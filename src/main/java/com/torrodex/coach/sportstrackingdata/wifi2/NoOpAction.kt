package com.torrodex.coach.sportstrackingdata.wifi2

/**
 * A no-op action.
 */
object NoOpAction : () -> Unit {
    /**
     * Used as the OK action when dismissing the dialog is the only thing needed.
     */
    override fun invoke() = Unit
}
