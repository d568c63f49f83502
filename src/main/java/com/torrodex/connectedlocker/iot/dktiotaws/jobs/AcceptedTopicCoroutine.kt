@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.torrodex.connectedlocker.iot.dktiotaws.jobs

import com.torrodex.connectedlocker.iot.dktiotaws.mqtt.IotMqttClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.callbackFlow
import com.torrodex.coach.sportstrackingdata.yd.QualityOfService
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * listens on the accepted topic and publishes the received response on the coroutine channel
 *
 * @param channel coroutine channel receiving the response
 */
class AcceptedTopicCoroutine(
        private val iotMqttClient: IotMqttClient,
        private val topic: String,
        private val channel: ProducerScope<Any?>,
        continuation: Continuation<Any?>?
) :
    SuspendLambda(2, continuation), Function2<CoroutineScope, Continuation<Unit?>, Any?> {

    /**
     * 0 starts the flow, 1 is the resume after collect completes.
     */
    private var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit?> {
        // The value argument is not stored; only the constructor fields are carried over.
        return AcceptedTopicCoroutine(iotMqttClient, topic, channel, completion as Continuation<Any?>?)
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit?>): Any? {
        return (create(p1, p2) as AcceptedTopicCoroutine).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(p: Result<Any?>): Any {
        when (label) {
            0 -> {
                //throw exception if any
                p.getOrThrow()
                //build topic path for accept response
                val acceptTopicName = "$topic/accepted"
                // create a flow on mqtt subscription
                val flow = callbackFlow(
                    SubscribeCoroutine(
                        iotMqttClient,
                        acceptTopicName,
                        QualityOfService.AT_LEAST_ONCE,
                        null
                    ) as suspend ProducerScope<Any?>.() -> Unit
                )
                // collect and publish the response on coroutine channel and wait for termination of flow
                label = 1
                // The accepted topic is always subscribed with at-least-once delivery, which maps
                // to QOS1 in SubscribeCoroutine; collection suspends until the flow ends, which
                // ResponseAwaitCoroutine triggers by completing the channel job.
                if ((suspend { flow.collect(FlowCollector(ResponseAwaitCoroutine(channel, null) as suspend (Any?) -> Unit)) }).startCoroutineUninterceptedOrReturn(this) == COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            // Reached only on resume after collection; a failure from the flow is rethrown here.
            1 -> {
                //throw exception if any
                p.getOrThrow()
            }
            else -> throw java.lang.IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
