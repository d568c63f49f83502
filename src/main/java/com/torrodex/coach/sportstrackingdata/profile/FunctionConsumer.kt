/*
 * Adapts a Kotlin function to an RxJava Consumer so it can be passed to doOnSuccess.
 */
package com.torrodex.coach.sportstrackingdata.profile

import io.reactivex.rxjava3.functions.Consumer

/**
 * A consumer function.
 */
internal class FunctionConsumer(private val action: (t: Any?) -> Unit) : Consumer<Any> {
    override fun accept(t: Any) {
        action.invoke(t)
    }
}
