package com.torrodex.coach.sportstrackingdata.uc

import com.torrodex.coach.sportstrackingdata.pc.ContextSnapshot

/**
 * Maps an event to its model, with the SDK context at hand.
 */
fun interface EventToModelMapper<T, R> {
    /**
     * A fun interface, so a lambda taking context and model can implement it.
     */
    fun map(context: ContextSnapshot, model: T): R
}
