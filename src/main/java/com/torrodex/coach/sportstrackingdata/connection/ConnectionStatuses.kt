package com.torrodex.coach.sportstrackingdata.connection

import com.amazonaws.mobileconnectors.iot.AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus
import com.torrodex.coach.sportstrackingdata.iot4.isConnected

/**
 * Reads the AWS IoT MQTT client statuses.
 */
object ConnectionStatuses {
    /** Only Connected counts as connected. */
    fun isConnected(status: AWSIotMqttClientStatus): Boolean = status.isConnected()
}
