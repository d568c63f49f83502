package com.torrodex.connectedlocker.iot.dktiotaws.publishing.service

import com.torrodex.coach.sportstrackingdata.exceptions.NoDeviceFoundException as MissingEndpointException
import com.torrodex.coach.sportstrackingdata.listeners.StatusCallback
import com.torrodex.coach.sportstrackingdata.models.PublishRequest
import com.torrodex.coach.sportstrackingdata.db.EnrolledDevice as Thing
import kotlinx.coroutines.flow.first
import kotlin.jvm.internal.Ref

/**
 * Reacts to thing retrieval, establishes the MQTT connection and triggers the message publishing via
 * [TopicRegistrationHandler] collaborators.
 */
internal class DeviceConnectionCollector(
    private val registry: TopicRegistry,
    private val clt: PublishRequest,
    private val statusCallback: StatusCallback,
    private val success: Ref.BooleanRef
) {

    /** Connects the MQTT client to the thing and starts collecting its connection updates. */
    suspend operator fun invoke(thing: Thing?): Boolean {
        // Both a null thing and a thing without an endpoint are rejected before any connection
        // attempt.
        if (thing?.certificateId == null) throw MissingEndpointException()

        // register endpoint and start listening and publishing
        registry.clientLazy.value.connect(
                awsGenericIot = registry.settings,
                certificateId = thing.certificateId,
                thingName = thing.thingName
            ).first(
            TopicRegistrationHandler(
                clt = clt,
                thing = thing,
                registry = registry,
                statusCallback = statusCallback,
                success = success
            )::invoke
        )

        // True means the connection flow was collected, not that the message was delivered;
        // delivery status is in the shared Ref.
        return true
    }
}
