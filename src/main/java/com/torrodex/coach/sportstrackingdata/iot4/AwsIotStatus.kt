/*
 * Reports whether an AWS IoT MQTT client status is Connected. Any other status gives false.
 */
package com.torrodex.coach.sportstrackingdata.iot4

import com.amazonaws.mobileconnectors.iot.AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus

fun AWSIotMqttClientStatus.isConnected(): Boolean {
    return this == AWSIotMqttClientStatus.Connected
}
