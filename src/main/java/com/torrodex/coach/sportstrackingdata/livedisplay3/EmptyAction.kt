/*
 * A shared no-op action that does nothing when invoked.
 */
package com.torrodex.coach.sportstrackingdata.livedisplay3

object EmptyAction : () -> Unit {

    override fun invoke() {
    }
}
