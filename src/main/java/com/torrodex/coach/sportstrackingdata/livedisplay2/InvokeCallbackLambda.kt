/*
 * Function object that forwards each invocation to the wrapped callback.
 */
package com.torrodex.coach.sportstrackingdata.livedisplay2

class InvokeCallbackLambda(private val callback: () -> Unit) : () -> Unit {
    override fun invoke() {
        callback()
    }
}
