package com.torrodex.coach.sportstrackingdata.profile

import com.torrodex.coach.sportstrackingdata.functions.Callback

/**
 * A consumer function.
 */
internal class FunctionConsumer(private val action: (t: Any?) -> Unit) : Callback<Any?> {
    /**
     * Passes every value straight to the wrapped action, untyped.
     */
    override fun accept(t: Any?) {
        action.invoke(t)
    }
}
