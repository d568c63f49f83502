/*
 * Forwards each new text value unchanged to the wrapped callback.
 */
package com.torrodex.coach.sportstrackingdata.appbar

class TextChangeAdapter(private val callback: (String) -> Unit) : (String) -> Unit {
    override fun invoke(it: String) {
        callback(it)
    }
}
