package com.torrodex.connectedlocker.iot.dktiotaws.publishing.service

import com.torrodex.coach.sportstrackingdata.exceptions.UnexpectedResponseException
import com.torrodex.coach.sportstrackingdata.iot.PublishingTopicError
import com.torrodex.coach.sportstrackingdata.listeners.StatusCallback

/**
 * Forwards each element received on the error topic to the caller's [StatusCallback].
 */
internal class ResultForwarder(private val statusCallback: StatusCallback) {

    /** Forwards the flow result to the corresponding callback. */
    internal suspend operator fun invoke(result: Any) {
        // Any other type is dropped without a callback, so a new result type on the channel needs
        // its own branch here.
        when (result) {
            is PublishingTopicError -> statusCallback.onPublishingError(result)
            is UnexpectedResponseException -> statusCallback.onUnexpectedResponse(result)
        }
    }
}
