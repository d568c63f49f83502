package com.torrodex.coach.sportstrackingdata.bikeregistration

import com.google.android.gms.tasks.OnSuccessListener as h

class CallbackObserver<T>(val callback: (T) -> Unit) : h<T> {
    /**
     * Forwards every value to the callback unchanged, including null.
     */
    override fun onSuccess(t: T) {
        callback(t)
    }
}
