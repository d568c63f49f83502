package com.torrodex.coach.sportstrackingdata.qa

import com.torrodex.coach.sportstrackingdata.pc.ExtraInfo

/**
 * Gives the current user's tokens and backend settings.
 */
fun interface ExtraInfoProvider {
    /**
     * Non-null; as a fun interface a lambda can implement it.
     */
    fun getExtraInfo(): ExtraInfo
}
