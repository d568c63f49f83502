/*
 * Turns an AWS IoT MQTT delivery status report into a single Boolean passed to successCallback.
 */
package com.torrodex.coach.sportstrackingdata.mqttcallbacks

import com.amazonaws.mobileconnectors.iot.AWSIotMqttMessageDeliveryCallback
import com.amazonaws.mobileconnectors.iot.AWSIotMqttMessageDeliveryCallback.MessageDeliveryStatus
import kotlinx.coroutines.CoroutineScope

/**
 * Tells successCallback whether the broker acknowledged a QoS 1 message published from scope.
 */
internal class PublishCallback(
    private val successCallback: (Boolean) -> Unit,
    private val scope: CoroutineScope,
) : AWSIotMqttMessageDeliveryCallback {

    override fun statusChanged(status: MessageDeliveryStatus?, userData: Any?) {
        // Only Success counts; any other status, or a null one, reports false.
        successCallback(status == MessageDeliveryStatus.Success)
    }
}
