package com.torrodex.coach.sportstrackingdata.sessions

/**
 * A session that can be registered as the current one (SessionRegistry).
 */
interface Session {
    /** An update of a session: the failure it reports. */
    class SessionUpdate(private val failure: Exception) {
        /**
         * Returns the failure given at construction, which never changes.
         */
        fun value(): Exception = failure
    }
}
