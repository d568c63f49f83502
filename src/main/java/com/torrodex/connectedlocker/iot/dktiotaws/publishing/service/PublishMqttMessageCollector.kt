package com.torrodex.connectedlocker.iot.dktiotaws.publishing.service

import com.torrodex.coach.sportstrackingdata.listeners.StatusCallback
import com.torrodex.coach.sportstrackingdata.consent.NoUserConsentException as InactiveSessionException
import com.torrodex.coach.sportstrackingdata.models.PublishRequest
import kotlinx.coroutines.flow.firstOrNull
import com.torrodex.coach.sportstrackingdata.yd.DktIoTUserConsent as SessionState
import com.torrodex.connectedlocker.iot.dktiotcore.repositories.DeviceRepository
import kotlin.jvm.internal.Ref

/**
 * Collaborator retrieving thing metadata from device repository and publishes MQTT message to the proper
 * topic.
 */
internal class PublishMqttMessageCollector(
    private val registry: TopicRegistry,
    private val clt: PublishRequest,
    private val statusCallback: StatusCallback,
    private val success: Ref.BooleanRef
) {

    /** Retrieves the thing details then collects the connection, topic registrations and publishing. */
    suspend operator fun invoke(sessionState: SessionState): Boolean {
        // A null active flag counts as inactive, so nothing is fetched or published unless the
        // session is known to be active.
        if (sessionState.hasUserConsent != true) throw InactiveSessionException()

        // Each thing emitted by the repository leads to a connect and publish through
        // DeviceConnectionCollector.
        DeviceRepository.getThing(clt.thingId, clt.macAddress).firstOrNull(
            DeviceConnectionCollector(
                registry = registry,
                clt = clt,
                statusCallback = statusCallback,
                success = success
            )::invoke
        )
        // True is returned once collection ends; the publish outcome lives in the success Ref.
        return true
    }
}
