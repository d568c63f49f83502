package com.torrodex.connectedlocker.iot.dktiotaws.publishing.service

import kotlinx.coroutines.CoroutineScope
import com.torrodex.coach.sportstrackingdata.listeners.StatusCallback
import com.torrodex.coach.sportstrackingdata.models.PublishRequest
import com.torrodex.coach.sportstrackingdata.yd.qos
import kotlinx.coroutines.flow.callbackFlow

/**
 * Subscribes to the given error topic and forwards publishing failures to the [StatusCallback].
 */
internal class ErrorTopicCollector(
    private val registry: TopicRegistry,
    private val errorTopic: String,
    private val clt: PublishRequest,
    private val statusCallback: StatusCallback
) {

    /** Subscribes to the error topic and forwards the results to the status callback. */
    suspend operator fun invoke(scope: CoroutineScope) {
        // The subscriber's channel becomes a flow whose elements each go to ResultForwarder, so
        // this suspends while the subscription keeps delivering.
        callbackFlow(
                TopicSubscriber(
                    client = registry.clientLazy.value,
                    topic = errorTopic,
                    qos = clt.topicDescriptor.rule.qos
                )::invoke
            ).collect(
            ResultForwarder(statusCallback)::invoke
        )
    }
}
