/*
 * Passes each event's non-null content to the handler at most once, marking the event handled
 * first.
 */
package com.torrodex.coach.sportstrackingdata.permissions

internal class EventUnhandledObserver<T : Any>(private val handler: (T) -> Unit) :
    (Event<T?>?) -> Unit {

    override fun invoke(event: Event<T?>?) {
        // A null event throws.
        event!!
            .takeUnless { it.handled }
            ?.let {
                it.handled = true
                it.content?.let(handler)
            }
    }

}
