package com.torrodex.coach.sportstrackingdata.ota

/**
 * Told when a job status change could not be sent.
 */
interface StatusUpdateListener {
    /**
     * No cause is given; the listener learns only that the send failed.
     */
    fun onFailure()
}
