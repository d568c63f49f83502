/*
 * Receives the subscription outcome that TopicSubscriber registers with subscribeToTopic for one
 * error topic, and only logs failures, tagged with the topic it was built for.
 */
package com.torrodex.connectedlocker.iot.dktiotaws.publishing.service

import com.amazonaws.mobileconnectors.iot.AWSIotMqttSubscriptionStatusCallback
import com.torrodex.connectedlocker.common.utils.CLLogger
import com.torrodex.connectedlocker.common.utils.CLLogger.Domain
import com.torrodex.connectedlocker.common.utils.CLLogger.DomainName
import com.torrodex.connectedlocker.common.utils.CLLogger.ModuleName

/**
 * Subscription status callback registered when listening on an MQTT error topic.
 */
internal class TopicSubscriptionCallback(private val topic: String) :
    AWSIotMqttSubscriptionStatusCallback {

    /** Logs subscription failures; subscription success is silent. */
    override fun onSuccess() {}

    /**
     * The error is nullable; when it is null, the details are null and the failure message is
     * still logged.
     */
    override fun onFailure(error: Throwable?) {
        // Failures are logged under the ENROLLMENT domain, while MessageArrivedCallback logs
        // received messages under MQTT.
        CLLogger.log(
            domain = Domain(
                moduleName = ModuleName.DKTIoT,
                domainName = DomainName.ENROLLMENT
            ),
            message = "failed to subscribe to topic $topic",
            details = error?.message
        )
    }
}
