/*
 * Handles the result of an MQTT subscribe request: success is ignored, and a failure is logged
 * under the ENROLLMENT domain with the topic name.
 */
package com.torrodex.connectedlocker.iot.dktiotaws.jobs

import com.amazonaws.mobileconnectors.iot.AWSIotMqttSubscriptionStatusCallback
import com.torrodex.connectedlocker.common.utils.CLLogger
import com.torrodex.connectedlocker.common.utils.CLLogger.Domain
import com.torrodex.connectedlocker.common.utils.CLLogger.DomainName
import com.torrodex.connectedlocker.common.utils.CLLogger.ModuleName

/**
 * MQTT subscription callback with logger
 *
 * @property topic on which callback to be subscribed
 */
class SubscriptionStatusCallback(private val topic: String) : AWSIotMqttSubscriptionStatusCallback {
    override fun onSuccess() {
        // do nothing
    }

    override fun onFailure(exception: Throwable?) {
        // exceptionMessage is null when the exception or its message is null.
        CLLogger.log(Domain(ModuleName.DKTIoT, DomainName.ENROLLMENT), message = "failed to subscribe to topic $topic", exceptionMessage = exception?.message)
    }
}
