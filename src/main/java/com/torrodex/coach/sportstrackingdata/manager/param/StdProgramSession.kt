/*
 * Holds one program session's two ids, position, coaching status, completion time and scheduled
 * time; every field may be null.
 */
package com.torrodex.coach.sportstrackingdata.manager.param

import com.torrodex.coach.sportstrackingdata.entities.user.coaching.StdCoachingStatus
import org.joda.time.DateTime

data class StdProgramSession(
    val sessionStdId: String?,
    val sessionDcmId: String?,
    val position: Int?,
    val status: StdCoachingStatus?,
    val completeDate: DateTime?,
    val scheduledDate: DateTime?
)
