package com.torrodex.coach.sportstrackingdata.bikeregistration

import com.torrodex.coach.sportstrackingdata.cu.h

class CallbackObserver(val callback: (Any?) -> Unit) : h<Any?> {
    /**
     * Forwards every value to the callback unchanged, including null.
     */
    override fun a(t: Any?) {
        callback(t)
    }
}
