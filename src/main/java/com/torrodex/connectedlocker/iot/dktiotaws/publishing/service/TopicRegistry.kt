package com.torrodex.connectedlocker.iot.dktiotaws.publishing.service

import com.torrodex.coach.sportstrackingdata.db.EnrolledDevice
import com.torrodex.coach.sportstrackingdata.exceptions.NoDeviceFoundException
import com.torrodex.coach.sportstrackingdata.iot3.AwsIotConfiguration
import com.torrodex.coach.sportstrackingdata.ke.DeviceRegistry
import com.torrodex.coach.sportstrackingdata.listeners.StatusCallback
import com.torrodex.coach.sportstrackingdata.models.PublishRequest
import com.torrodex.coach.sportstrackingdata.publishing.PublishMessage
import com.torrodex.connectedlocker.iot.dktiotaws.mqtt.IotMqttClient
import com.torrodex.connectedlocker.iot.dktiotcore.repositories.UserConsentRepository
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.first

/**
 * What the publishing collaborators of one publishing service share: the MQTT client, the AWS IoT
 * configuration it connects with, and the error topics already subscribed to.
 */
internal class TopicRegistry(
    val clientLazy: Lazy<IotMqttClient>,
    val settings: AwsIotConfiguration
) {

    /** Error topics with a listener, each subscribed once (see TopicRegistrationHandler). */
    val errorTopics: MutableSet<String> = ConcurrentHashMap.newKeySet()

    /**
     * Publishes message for the enrolled device: checks the signed-in user's consent, finds the
     * device's thing, connects to it and publishes on the message's topic. Returns the publish
     * outcome known once the connection has been collected (for QoS 1, once the broker
     * acknowledged it); failures are thrown.
     */
    suspend fun publish(device: EnrolledDevice?, message: PublishMessage, statusCallback: StatusCallback): Boolean {
        // Checked before the consent lookup, so a missing device fails without one.
        if (device == null) throw NoDeviceFoundException()
        // A box the collector sets. It starts false, so the result is false unless the collector
        // sets it.
        val success = Ref.BooleanRef()
        val request = PublishRequest(
            thingId = device.thingName,
            macAddress = device.bluetoothUniqueId,
            topicDescriptor = message.mqttMessage.topic,
            message = message.mqttMessage.payload
        )
        // first() collects consents until the collector's invoke returns true. If the flow ends
        // before that, NoSuchElementException is thrown.
        UserConsentRepository.getUserConsent(DeviceRegistry.currentToken()).first(
            PublishMqttMessageCollector(
                registry = this,
                clt = request,
                statusCallback = statusCallback,
                success = success
            )::invoke
        )
        // Read only after first() returns, once the collector is done with it.
        return success.element
    }
}
