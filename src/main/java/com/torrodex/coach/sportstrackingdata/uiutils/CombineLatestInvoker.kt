/*
 * Recomputes target from the current values of both sources, ignoring the argument passed in;
 * either source value may be null before it is set.
 */
package com.torrodex.coach.sportstrackingdata.uiutils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

internal class CombineLatestInvoker<T, O1, O>(
    private val target: MutableLiveData<T>,
    private val combiner: (O1?, O?) -> T,
    private val first: LiveData<O1>,
    private val second: LiveData<O>
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        target.value = combiner(first.value, second.value)
    }
}
