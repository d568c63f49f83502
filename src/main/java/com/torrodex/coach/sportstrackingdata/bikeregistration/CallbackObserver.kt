/*
 * Adapts a Kotlin lambda to Play services' OnSuccessListener and passes each success result
 * through unchanged.
 */
package com.torrodex.coach.sportstrackingdata.bikeregistration

import com.google.android.gms.tasks.OnSuccessListener

class CallbackObserver<T>(val callback: (T) -> Unit) : OnSuccessListener<T> {
    override fun onSuccess(t: T) {
        callback(t)
    }
}
