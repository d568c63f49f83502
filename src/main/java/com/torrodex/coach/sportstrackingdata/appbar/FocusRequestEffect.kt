/*
 * Suspending effect block that asks the given requester to move focus to the component it is
 * attached to.
 */
package com.torrodex.coach.sportstrackingdata.appbar

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope

class FocusRequestEffect(private val requester: FocusRequester) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        requester.requestFocus()
    }
}
