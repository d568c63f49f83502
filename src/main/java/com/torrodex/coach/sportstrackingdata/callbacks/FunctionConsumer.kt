package com.torrodex.coach.sportstrackingdata.callbacks

import io.reactivex.rxjava3.functions.Consumer

/**
 * SAM wrapper that forwards each accepted value to the given [callback] function.
 *
 * Used when Java-style SAM interfaces need to be satisfied with Kotlin lambdas.
 */
class FunctionConsumer(private val callback: (Any?) -> Unit) :
    Consumer<Any> {
    /**
     * Passes the value through unchanged; Rx never hands null to the consumer.
     */
    override fun accept(result: Any) {
        callback.invoke(result)
    }
}
