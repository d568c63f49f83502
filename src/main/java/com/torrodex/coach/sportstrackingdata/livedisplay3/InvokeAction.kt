/*
 * Wraps a plain action in a named function object that forwards each call.
 */
package com.torrodex.coach.sportstrackingdata.livedisplay3

class InvokeAction(private val action: () -> Unit) : () -> Unit {
    override fun invoke() = action()
}
