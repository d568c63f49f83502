/*
 * Turns MQTT status callbacks into CLLogger reports under the DKTIoT module's MQTT domain.
 * Unexpected responses go to logError with the exception as throwable, while publishing and IoT
 * errors go to error with the error object as details.
 */
package com.torrodex.coach.sportstrackingdata.mqtt

import com.torrodex.coach.sportstrackingdata.exceptions.UnexpectedResponseException
import com.torrodex.coach.sportstrackingdata.iot.DktIoTError
import com.torrodex.coach.sportstrackingdata.iot.PublishingTopicError
import com.torrodex.coach.sportstrackingdata.listeners.StatusCallback
import com.torrodex.connectedlocker.common.utils.CLLogger

internal class MqttErrorReporter : StatusCallback{
    override fun onUnexpectedResponse(jsonBadSyntaxException: UnexpectedResponseException) {
        CLLogger.logError(
            CLLogger.Domain(CLLogger.ModuleName.DKTIoT, CLLogger.DomainName.MQTT),
            message = "MQTT unpexpected message error received",
            throwable = jsonBadSyntaxException
        )
    }

    override fun onPublishingError(error: PublishingTopicError) {
        CLLogger.error(
            CLLogger.Domain(CLLogger.ModuleName.DKTIoT, CLLogger.DomainName.MQTT),
            message = "MQTT message error received",
            details = error
        )
    }

    /**
     * Shares the domain and details form of onPublishingError, so in the log only the message text
     * tells these failures apart.
     */
    override fun onIoTError(publishingError: DktIoTError) {
        CLLogger.error(
            CLLogger.Domain(CLLogger.ModuleName.DKTIoT, CLLogger.DomainName.MQTT),
            message = "MQTT message publish failed",
            details = publishingError
        )
    }
}
