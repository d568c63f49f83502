/*
 * Listener for three kinds of failure, each reported through its own method: unexpected responses,
 * topic publishing errors and IoT errors.
 */
package com.torrodex.coach.sportstrackingdata.listeners

import com.torrodex.coach.sportstrackingdata.exceptions.UnexpectedResponseException
import com.torrodex.coach.sportstrackingdata.iot.DktIoTError as IoTError
import com.torrodex.coach.sportstrackingdata.iot.PublishingTopicError

interface StatusCallback {

    fun onUnexpectedResponse(error: UnexpectedResponseException)

    fun onPublishingError(error: PublishingTopicError)

    fun onIoTError(error: IoTError)
}
