/*
 * Recomputes target from both sources' current values, ignoring the argument; second may hold any
 * subtype of O, and either value may be null.
 */
package com.torrodex.coach.sportstrackingdata.uiutils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

internal class CombineLatestInvoker2<T, O1, O>(
    private val target: MutableLiveData<T>,
    private val combiner: (O1?, O?) -> T,
    private val first: LiveData<O1>,
    private val second: LiveData<out O>
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        target.value = combiner(first.value, second.value)
    }
}
