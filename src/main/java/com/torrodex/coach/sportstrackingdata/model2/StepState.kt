/*
 * Models progress as empty, idle, or a step with an optional number and a percent that defaults to
 * zero.
 */
package com.torrodex.coach.sportstrackingdata.model2

sealed class StepState {
    class EmptyState : StepState()

    data class Step(
        val step: Int? = null,
        val percent : Int = 0
    ) : StepState()

    object IdleState : StepState()
}
