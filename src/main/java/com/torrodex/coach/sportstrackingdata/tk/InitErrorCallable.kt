/*
 * Logs a consent init error and resumes the stored continuation with Unit, so the coroutine
 * suspended on it carries on.
 */
package com.torrodex.coach.sportstrackingdata.tk

import com.torrodex.coach.sportstrackingdata.logging.Logger
import io.didomi.sdk.functionalinterfaces.DidomiCallable
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class InitErrorCallable(
    val continuation: Continuation<Unit>
) : DidomiCallable {
    override fun call() {
        Logger.trace("consent init error")
        continuation.resume(Unit)
    }

}
