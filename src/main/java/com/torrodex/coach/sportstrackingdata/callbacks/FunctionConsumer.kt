package com.torrodex.coach.sportstrackingdata.callbacks

import com.torrodex.coach.sportstrackingdata.b60.c

/**
 * SAM wrapper that forwards each accepted value to the given [callback] function.
 *
 * Used when Java-style SAM interfaces need to be satisfied with Kotlin lambdas.
 */
class FunctionConsumer(private val callback: (Any?) -> Unit) :
    c<Any?> {
    /**
     * Passes the value through unchanged, including null, since the interface is declared over
     * Any?.
     */
    override fun accept(result: Any?) {
        callback.invoke(result)
    }
}
