package com.torrodex.connectedlocker.iot.dktiotaws.publishing.service

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import com.torrodex.coach.sportstrackingdata.listeners.StatusCallback
import com.torrodex.coach.sportstrackingdata.models.PublishRequest
import com.torrodex.coach.sportstrackingdata.db.EnrolledDevice as Thing
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import com.torrodex.coach.sportstrackingdata.yd.DktIotTopic as TopicDescriptor
import com.torrodex.coach.sportstrackingdata.yd.buildTopicName
import com.torrodex.coach.sportstrackingdata.yd.TopicRule as TopicType
import com.torrodex.coach.sportstrackingdata.yd.path
import com.torrodex.coach.sportstrackingdata.yd.qos
import kotlin.jvm.internal.Ref

/**
 * For telemetry, stream and alert topics, prepares the error topic of [thing] before publishing the message.
 */
internal class TopicRegistrationHandler(
    private val clt: PublishRequest,
    private val thing: Thing,
    private val registry: TopicRegistry,
    private val statusCallback: StatusCallback,
    private val success: Ref.BooleanRef
) {

    /** Prepares the thing error topic if needed, then publishes the message. */
    internal suspend operator fun invoke(thingRegistered: Boolean): Boolean {

        // preparing error topic and listener
        val details: TopicDescriptor = clt.topicDescriptor
        // The thing name is used both in the error topic and in the publish topic below.
        val id: String = thing.thingName
        // Only telemetry, stream and alert messages get an error listener; other types publish
        // without one.
        val errorTopic: String? = when (details.rule) {
            // Example: the prefix for the type and thing, then the type path of the base, then
            // "/error_v1".
            TopicType.TELEMETRY, TopicType.STREAM, TopicType.ALERT -> "${details.rule.buildTopicName(id)}/${details.rule.path(details.ruleVersion)}/error_v1"
            else -> null
        }

        // The registry remembers each error topic, so a thing's error topic is subscribed once
        // even across many publishes.
        if (errorTopic != null && !registry.errorTopics.contains(errorTopic)) {
            // The collector runs in its own coroutine so publishing below is not held up by the
            // long-lived subscription.
            CoroutineScope(Dispatchers.IO).launch(
                block = ErrorTopicCollector(
                    registry = registry,
                    errorTopic = errorTopic,
                    clt = clt,
                    statusCallback = statusCallback
                )::invoke
            )

            // Marked after launching, not after subscribing succeeds, so a failed subscription is
            // not retried on the next publish.
            registry.errorTopics.add(errorTopic)
        }

        // publish on topic, waiting for the outcome: a QoS 1 acknowledgement arrives later
        suspendCancellableCoroutine<Unit> { continuation ->
            registry.clientLazy.value.publish(
                payload = clt.message,
                topic = "${details.rule.buildTopicName(id)}/${details.rule.path(details.ruleVersion)}${details.path}",
                qos = details.rule.qos,
                successCallback = {
                    BooleanRefSetter(success)(it)
                    if (continuation.isActive) continuation.resume(Unit)
                }
            )
        }

        // The publish outcome is in the shared Ref.
        return true
    }
}
