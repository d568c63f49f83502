package com.torrodex.coach.sportstrackingdata.uc

import com.torrodex.coach.sportstrackingdata.pc.ContextSnapshot

/**
 * Turns a model into its text form, with the SDK context at hand.
 */
fun interface Serializer<T> {
    /**
     * @return the text form of [model], or null if it cannot be serialized.
     */
    fun serialize(context: ContextSnapshot, model: T): String?
}
