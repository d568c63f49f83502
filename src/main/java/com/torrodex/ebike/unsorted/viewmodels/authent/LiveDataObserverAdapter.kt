/*
 * Adapts a StateMessageMapper to a LiveData Observer: each new value is cast to AuthState and
 * passed to the mapper, and equality and hash follow the wrapped mapper.
 */
package com.torrodex.ebike.unsorted.viewmodels.authent

import androidx.lifecycle.Observer
import com.torrodex.coach.sportstrackingdata.auth2.AuthState
import com.torrodex.coach.sportstrackingdata.authflow.StateMessageMapper
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

class LiveDataObserverAdapter(private val function: StateMessageMapper) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: Any?) {
       // A value that is not an AuthState, null included, makes the cast throw.
       function.invoke(value as AuthState)
    }

    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && function == other.functionDelegate

    override fun hashCode(): Int = function.hashCode()
}
