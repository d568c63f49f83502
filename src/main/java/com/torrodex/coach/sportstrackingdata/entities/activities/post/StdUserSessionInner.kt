/*
 * Holds a user id and at most one session id; each setter clears the other, so stdSessionId and
 * dcmSessionId are never both set.
 */
package com.torrodex.coach.sportstrackingdata.entities.activities.post

class StdUserSessionInner(
        val usedId: String
) {
    var stdSessionId: String? = null
        private set

    var dcmSessionId: String? = null
        private set

    fun setProgramSessionId(stdSessionId: String) {
        this.dcmSessionId = null
        this.stdSessionId = stdSessionId
    }

    fun setSimpleSessionId(dcmId: String) {
        this.stdSessionId = null
        this.dcmSessionId = dcmId
    }
}
