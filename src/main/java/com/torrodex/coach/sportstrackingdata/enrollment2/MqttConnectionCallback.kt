/*
 * Runs the register-thing step over MQTT once the client connects. It subscribes to the accepted
 * and rejected reply topics, then publishes a JSON request built from three sources: the
 * certificate created from the CSR, the device configuration and the stored user id. Replies go to
 * RegisterMessageCallback, which stores the certificate and emits the response, or to
 * RegisterApiErrorCallback, which fails the flow. Connection errors cancel the same producer scope
 * that both reply callbacks are given.
 */
package com.torrodex.coach.sportstrackingdata.enrollment2

import com.amazonaws.mobileconnectors.iot.AWSIotMqttClientStatusCallback
import com.amazonaws.mobileconnectors.iot.AWSIotMqttManager
import com.amazonaws.mobileconnectors.iot.AWSIotMqttQos
import com.torrodex.connectedlocker.common.utils.CLLogger.Domain
import com.torrodex.connectedlocker.common.utils.CLLogger.DomainName
import com.torrodex.connectedlocker.common.utils.CLLogger.ModuleName
import com.torrodex.connectedlocker.common.utils.CLLogger
import com.torrodex.connectedlocker.iot.dktiotaws.enrollment.services.EnrollmentService
import com.torrodex.connectedlocker.iot.dktiotaws.enrollment.services.RegisterThingSubscribeErrorLogger as RegisterAcceptedListener
import com.torrodex.connectedlocker.iot.dktiotaws.enrollment.services.RegisterThingSubscribeErrorLoggerAlt as RegisterRejectedListener
import com.torrodex.coach.sportstrackingdata.iot2.CreateCertificateFromCsrResponse
import com.torrodex.coach.sportstrackingdata.iot2.ProvisioningError
import com.torrodex.coach.sportstrackingdata.iot2.RegisterThingRequest
import com.torrodex.coach.sportstrackingdata.iot2.ThingParameters
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.ProducerScope
import com.google.gson.Gson
import java.util.concurrent.CancellationException

class MqttConnectionCallback(
    val errorHandler: (ProvisioningError) -> Unit,
    val continuation: ProducerScope<*>,
    val mqttManager: AWSIotMqttManager,
    val enrollmentService: EnrollmentService,
    val certificateInfo: CreateCertificateFromCsrResponse
) : AWSIotMqttClientStatusCallback {
    /**
     * Runs on every status change, so each move to Connected subscribes and publishes once more.
     */
    override fun onStatusChanged(status: AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus, throwable: Throwable?) {
        // A throwable reports MQTT_CONNECTION_ERROR and cancels the scope. The method does not
        // return at this point, so the Connected check below is still evaluated for the same
        // status.
        throwable?.let {
            errorHandler(ProvisioningError.MQTT_CONNECTION_ERROR)
            continuation.cancel(CancellationException("Register thing MQTT connection Error").apply { initCause(it) })
        }
        // Both reply topics get their callbacks registered before the request is published.
        if (status == AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus.Connected) {
            mqttManager.subscribeToTopic(
                enrollmentService.thingCredentials.acceptedTopic,
                AWSIotMqttQos.QOS1,
                RegisterAcceptedListener(enrollmentService),
                RegisterMessageCallback(enrollmentService, certificateInfo, continuation)
            )
            mqttManager.subscribeToTopic(
                enrollmentService.thingCredentials.rejectedTopic,
                AWSIotMqttQos.QOS1,
                RegisterRejectedListener(enrollmentService),
                RegisterApiErrorCallback(enrollmentService, errorHandler, continuation)
            )
            // The ownership token and the certificateId both come from the certificate response,
            // so the request refers to that same certificate. The remaining fields are copied from
            // the device configuration and the config store.
            val requestBody = RegisterThingRequest(
                certificateInfo.certificateOwnershipToken,
                ThingParameters().apply {
                    productFamily = enrollmentService.deviceConfiguration.productFamily
                    productModelId = enrollmentService.deviceConfiguration.productModelId
                    productHardwareRevision = enrollmentService.deviceConfiguration.productHardwareRevision
                    productSerialNumber = enrollmentService.deviceConfiguration.productSerialNumber
                    productCommercialName = enrollmentService.deviceConfiguration.productCommercialName
                    uniqueUserId = enrollmentService.configStore.userId
                    certificateId = certificateInfo.certificateId
                }
            )

            // The same JSON string is published at QoS 1 and then logged as the entry's data.
            val message = Gson().toJson(requestBody)
            mqttManager.publishString(
                message,
                enrollmentService.thingCredentials.requestTopic,
                AWSIotMqttQos.QOS1
            )
            CLLogger.log(
                domain = Domain(ModuleName.DKTIoT, DomainName.ENROLLMENT),
                message = "Message published on ${enrollmentService.thingCredentials.requestTopic}",
                data = message
            )
        }
    }
}
