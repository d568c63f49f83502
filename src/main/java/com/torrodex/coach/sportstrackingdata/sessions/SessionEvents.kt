package com.torrodex.coach.sportstrackingdata.sessions

/**
 * Events of sessions.
 */
class SessionEvents {
    /** Told of an update of a session, with the object the update is for. */
    interface SessionUpdateListener {
        /**
         * p1 is the object the update is for, and p2 carries the reported failure.
         */
        fun onSessionUpdate(p1: Any?, p2: Session.SessionUpdate)
    }
}
