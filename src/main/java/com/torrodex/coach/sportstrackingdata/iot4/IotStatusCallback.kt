/*
 * Passes every AWS IoT MQTT status change into the client's connectionState value. That value may
 * be set to null, and the throwable is ignored.
 */
package com.torrodex.coach.sportstrackingdata.iot4

import com.amazonaws.mobileconnectors.iot.AWSIotMqttClientStatusCallback
import com.torrodex.connectedlocker.iot.dktiotaws.mqtt.IotMqttClient

internal class IotStatusCallback(
    private val mqttClient: IotMqttClient,
) : AWSIotMqttClientStatusCallback {

    override fun onStatusChanged(
        status: AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus?,
        throwable: Throwable?
    ) {
        mqttClient.connectionState.value = status
    }
}
