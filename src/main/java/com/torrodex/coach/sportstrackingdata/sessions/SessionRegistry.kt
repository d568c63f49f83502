package com.torrodex.coach.sportstrackingdata.sessions

/**
 * Keeps the registered sessions; the last one registered is the current session.
 */
class SessionRegistry {
    private val sessions = ArrayList<Session>()

    @Synchronized
    fun register(session: Session) {
        // Removing first moves a re-registered session to the end, so each session has only one
        // entry and is counted by equals.
        sessions.remove(session)
        sessions.add(session)
    }

    companion object {
        /** The registry in use. */
        @JvmStatic
        val current = SessionRegistry()
    }
}
