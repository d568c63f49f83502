package com.torrodex.coach.sportstrackingdata.tasks

import com.torrodex.coach.sportstrackingdata.sessions.Session

/**
 * Receives a session once it is registered.
 */
fun interface SessionCallback {
    /**
     * A fun interface, so Kotlin callers can pass a lambda.
     */
    fun onSession(session: Session)
}
