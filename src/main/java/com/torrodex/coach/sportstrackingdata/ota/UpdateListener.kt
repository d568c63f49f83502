package com.torrodex.coach.sportstrackingdata.ota

/**
 * Interface describing callbacks which can be used to monitor the update lifecycle.
 */
interface UpdateListener {

    /**
     * Called when an update is about to start.
     */
    fun onStart()

    /**
     * Called when an update succeeds.
     */
    fun onSucceeded()

    /**
     * Called when an update fails.
     */
    fun onFailed()
}
