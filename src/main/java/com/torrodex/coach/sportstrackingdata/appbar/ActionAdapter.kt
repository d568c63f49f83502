/*
 * Wraps a no-argument callback so it can serve as a click handler.
 */
package com.torrodex.coach.sportstrackingdata.appbar

class ActionAdapter(private val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        action()
    }
}
