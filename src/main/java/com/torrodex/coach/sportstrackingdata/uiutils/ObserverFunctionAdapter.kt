/*
 * Wraps a Kotlin lambda as a LiveData Observer whose equality and hash follow the wrapped
 * function, so two adapters around the same lambda compare equal.
 */
package com.torrodex.coach.sportstrackingdata.uiutils

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverFunctionAdapter<T>(private val function: (T) -> Unit): Observer<T>, FunctionAdapter {

    override fun onChanged(value: T) = function(value)

    override fun hashCode() = function.hashCode()

    /**
     * Any other FunctionAdapter observer is equal when it delegates to the same function.
     */
    override fun equals(other: Any?) = other is Observer<*>
            && other is FunctionAdapter
            && function == other.getFunctionDelegate()

    override fun getFunctionDelegate(): Function<*> = function
}
