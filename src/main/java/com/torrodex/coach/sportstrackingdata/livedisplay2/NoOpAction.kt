/*
 * Shared function object that does nothing, used where a callback is required.
 */
package com.torrodex.coach.sportstrackingdata.livedisplay2

object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
