/*
 * Publishes one cached MQTT message to AWS IoT for the device named by the message's thing name
 * and turns any failure into a DktIoTError. publishMqttMessage looks up the device from the first
 * emission of the device repository. It hands the device, message and reporter to a TopicRegistry
 * and returns that registry's result. Exceptions are caught, mapped to an error code, passed to
 * the reporter and logged, and the call then returns false, so callers only ever see a Boolean.
 */
package com.torrodex.connectedlocker.iot.dktiotaws.publishing.service

import com.auth0.android.jwt.DecodeException
import com.torrodex.coach.sportstrackingdata.global.DefaultContainerProvider as ComponentProvider
import com.torrodex.coach.sportstrackingdata.errors.ContainerNotInitializedException
import com.torrodex.coach.sportstrackingdata.exceptions.EmptyResponseException
import com.torrodex.coach.sportstrackingdata.exceptions.NoDeviceFoundException
import com.torrodex.coach.sportstrackingdata.iot.DktIoTError
import com.torrodex.coach.sportstrackingdata.iot3.AwsIotConfiguration
import com.torrodex.coach.sportstrackingdata.mqtt.MqttErrorReporter
import com.torrodex.coach.sportstrackingdata.errors.MissingJwtSubjectException as MissingSubjectException
import com.torrodex.coach.sportstrackingdata.consent.NoUserConsentException
import com.torrodex.coach.sportstrackingdata.publishing.PublishMessage
import com.torrodex.connectedlocker.common.utils.CLLogger
import com.torrodex.connectedlocker.iot.dktiotaws.mqtt.IotMqttClient
import com.torrodex.connectedlocker.iot.dktiotcore.repositories.DeviceRepository
import kotlin.Lazy
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.flow.first
import org.koin.core.component.get

class DktIotAwsPublishingService(private val configuration: AwsIotConfiguration) : ComponentProvider() {

    /**
     * The client is resolved from the Koin container only on first access, under a lock so
     * concurrent first uses share one instance.
     */
    private val mqttClient: Lazy<IotMqttClient> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get() }
    private val pendingMessages = mutableListOf<PublishMessage>()
    /**
     * The registry receives the Lazy itself rather than its value, so building this service does
     * not resolve the client.
     */
    private val registry = TopicRegistry(mqttClient, configuration)

    /**
     * Publishes a mqtt message to AWS for the device the message belongs to and returns if the message was published successfully.
     * @param message [PublishMessage] representing the MQTT message to send
     * @param reporter [MqttErrorReporter] contains the error reporter
     * @return boolean representing if the message was published successfully
     */
    internal suspend fun publishMqttMessage(
        message: PublishMessage,
        reporter: MqttErrorReporter
    ): Boolean {
        var success = false
        // Every throwable from the device lookup or the publish lands in onFailure, so none
        // propagates to the worker.
        runCatching {
            // Only the first device emitted for the thing name is used, so the registry is called
            // at most once per message. If the flow completes without emitting, first throws
            // NoSuchElementException, which maps to AWS_GENERAL below.
            DeviceRepository.observeDevice(message.thingName).first { device ->
                success = registry.publish(device, message, reporter)
                true
            }
            success
        }.onFailure {
            // Maps the exception type to an error code. For example, a DecodeException from
            // reading the user JWT becomes NO_SUBJECT_IN_USER_JWT, and any type not listed becomes
            // AWS_GENERAL.
            val error = when (it) {
                is MissingSubjectException, is DecodeException -> DktIoTError.NO_SUBJECT_IN_USER_JWT
                is IllegalArgumentException -> DktIoTError.MQTT_ILLEGAL_ARGUMENT
                is ContainerNotInitializedException -> DktIoTError.SDK_NOT_CONFIGURED
                is NoDeviceFoundException -> DktIoTError.NO_DEVICE_FOUND
                is NoUserConsentException -> DktIoTError.NO_USER_CONSENT
                is EmptyResponseException -> DktIoTError.MQTT_DISCONNECTED
                else -> DktIoTError.AWS_GENERAL
            }
            // The error code reaches the caller only through this reporter; the return value just
            // says false.
            reporter.onIoTError(error)
            CLLogger.error(
                domain = CLLogger.Domain(CLLogger.ModuleName.DKTIoT, CLLogger.DomainName.PUBLISHING),
                message = "Publish failed with  ",
                details = it.message
            )
            success = false
        }.onSuccess {
            // On success the registry's Boolean is kept, so a publish that returns false without
            // throwing also yields false.
            success = it
        }
        return success
    }
}
