package com.torrodex.coach.sportstrackingdata.fragment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Lets a lambda act as a LiveData observer while comparing equal to another adapter wrapping the
 * same function, so removing an observer by an equal wrapper can match.
 */
class ObserverAdapter(private val delegate: (Any?) -> Unit) : Observer<Any?>,
    FunctionAdapter {
    /**
     * Adapts the intro's state observer; the live data it observes only holds such states.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(observer: LoginStateObserver) : this(observer as (Any?) -> Unit)

    override fun getFunctionDelegate() = delegate

    /**
     * Equality depends only on the wrapped function, matching hashCode below.
     */
    override fun equals(other: Any?) = other is Observer<*> && other is FunctionAdapter && delegate == other.functionDelegate

    override fun hashCode() = delegate.hashCode()

    override fun onChanged(value: Any?) {
        delegate(value)
    }
}
