/*
 * Turns a text-change callback into a click handler that reports empty text.
 */
package com.torrodex.coach.sportstrackingdata.appbar

class ClearTextAdapter(private val callback: (String) -> Unit) : () -> Unit {
    override fun invoke() {
        callback("")
    }
}
