package com.torrodex.coach.sportstrackingdata.qa

import com.torrodex.coach.sportstrackingdata.rb.ConsentState

/**
 * Gives the current tracking consent.
 */
fun interface ConsentProvider {
    /**
     * Non-null; as a fun interface a lambda can implement it.
     */
    fun getConsent(): ConsentState
}
