/*
 * Runs a test MQTT connection for a registered thing, and every status is logged with the thing
 * name as the tag. A connect is recorded in a flag shared with the caller and followed by a
 * disconnect. A lost connection emits an EnrollmentResult holding the thing name and the permanent
 * certificate id, then closes the channel. Throwables cancel the flow only while the flag is still
 * false.
 */
package com.torrodex.coach.sportstrackingdata.enrollment2

import com.amazonaws.mobileconnectors.iot.AWSIotMqttClientStatusCallback
import com.amazonaws.mobileconnectors.iot.AWSIotMqttManager
import com.torrodex.connectedlocker.common.utils.CLLogger
import com.torrodex.connectedlocker.common.utils.CLLogger.Domain
import com.torrodex.connectedlocker.common.utils.CLLogger.DomainName
import com.torrodex.connectedlocker.common.utils.CLLogger.ModuleName
import com.torrodex.coach.sportstrackingdata.iot2.ProvisioningError
import com.torrodex.coach.sportstrackingdata.iot2.RegisterThingResponse
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.channels.ProducerScope
import com.torrodex.coach.sportstrackingdata.result.EnrollmentResult
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref

class TestConnectionCallback(
    val thingMessage: RegisterThingResponse,
    val connectionTested: Ref.BooleanRef,
    val errorHandler: (ProvisioningError) -> Unit,
    val continuation: ProducerScope<*>,
    val mqttManager: AWSIotMqttManager
) : AWSIotMqttClientStatusCallback {
    override fun onStatusChanged(status: AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus?, throwable: Throwable?) {
        CLLogger.log(
            domain = Domain(ModuleName.DKTIoT, DomainName.MQTT),
            tag = thingMessage.thingName,
            message = "Connection status",
            data = status
        )
        throwable?.let {
            // Once Connected has set the flag, later throwables no longer report an error or
            // cancel the flow.
            if (!connectionTested.element) {
                errorHandler(ProvisioningError.MQTT_CONNECTION_ERROR)
                continuation.cancel(CancellationException("Test connection MQTT connection error").apply { initCause(it) })
            }
        }
        when (status) {
            AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus.Connected -> {
                connectionTested.element = true
                // Disconnecting ends the test. No result is sent here; it is sent only when a
                // ConnectionLost status arrives.
                mqttManager.disconnect()
            }
            // This branch does not check the flag. A null status or any other status falls through
            // to the empty else.
            AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus.ConnectionLost -> {
                (continuation as ProducerScope<Any?>).trySendBlocking(
                    EnrollmentResult(
                        thingMessage.thingName,
                        thingMessage.permanentCertificateId,
                        null
                    )
                )
                continuation.channel.close()
            }
            else -> {}
        }
    }
}
