/*
 * Coroutine-scope block that sends one Short-length request with null and false as its first two
 * arguments; the receiver scope itself goes unused.
 */
package com.torrodex.coach.sportstrackingdata.livedisplay3

import kotlinx.coroutines.CoroutineScope
import com.torrodex.coach.sportstrackingdata.requests.AsyncRequester
import com.torrodex.coach.sportstrackingdata.requests.RequestLength

class ShortLoadCoroutine(private val store: AsyncRequester) {
    suspend operator fun CoroutineScope.invoke() {
        store.request(AsyncRequester.Request(null, false, RequestLength.Short))
    }
}
