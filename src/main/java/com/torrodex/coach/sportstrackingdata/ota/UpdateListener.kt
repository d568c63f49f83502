package com.torrodex.coach.sportstrackingdata.ota

import com.google.gson.JsonParser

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

    /**
     * Called with the raw JSON reply to a job status update: a rejection carries an error code
     * (see UpdateRejectedResponse), any other reply is the acceptance.
     */
    fun onJobUpdateResponse(response: String) {
        val reply = JsonParser.parseString(response)
        if (reply.isJsonObject && reply.asJsonObject.has("code")) onFailed() else onSucceeded()
    }
}
