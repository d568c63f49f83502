/*
 * Runs as the producer block of a callbackFlow. It subscribes to an MQTT topic through the
 * client's mqttManager and routes messages into the flow's ProducerScope via
 * JobUpdateMessageCallback. It then suspends until that scope's channel is closed. invoke goes
 * through create, which binds the ProducerScope, before invokeSuspend steps through label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.torrodex.connectedlocker.iot.dktiotaws.jobs

import com.amazonaws.mobileconnectors.iot.AWSIotMqttQos
import com.torrodex.connectedlocker.iot.dktiotaws.mqtt.IotMqttClient
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.ProducerScope
import com.torrodex.coach.sportstrackingdata.yd.QualityOfService
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * subscribes to the MQTT topic, forwards its messages to the coroutine channel and waits until the channel is closed
 */
class SubscribeCoroutine(
        private val iotMqttClient: IotMqttClient,
        private val topic: String,
        private val qos: QualityOfService,
        continuation: Continuation<Any?>?
) :
    SuspendLambda(2, continuation), Function2<ProducerScope<Any?>, Continuation<Unit?>, Any?> {

    /**
     * 0 means not started and 1 means waiting in awaitClose; when the wait ends, invokeSuspend is
     * resumed with label 1.
     */
    private var label = 0
    private var subscriber: ProducerScope<Any?>? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit?> {
        val function = SubscribeCoroutine(iotMqttClient, topic, qos, completion as Continuation<Any?>?)
        // The ProducerScope arrives as an untyped value, and the !! in invokeSuspend relies on it
        // being set here.
        function.subscriber = value as ProducerScope<Any?>
        return function
    }

    override fun invoke(p1: ProducerScope<Any?>, p2: Continuation<Unit?>): Any? {
        return (create(p1, p2) as SubscribeCoroutine).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(p: Result<Any?>): Any {
        when (label) {
            0 -> {
                //throw exception if any
                p.getOrThrow()
                //get the coroutine channel
                val accepted = subscriber!!
                //subscribe to the topic and forward received messages using callbacks
                iotMqttClient.mqttManager?.let {
                    // Only intValue 0 maps to QOS0; every other level, for example 2, is
                    // subscribed as QOS1.
                    val awsQos = if (qos.intValue == 0) AWSIotMqttQos.QOS0 else AWSIotMqttQos.QOS1
                    // If mqttManager is null, nothing is subscribed, yet the wait below still
                    // runs, so the flow ends only when its channel is closed or cancelled.
                    it.subscribeToTopic(
                        topic,
                        awsQos,
                        SubscriptionStatusCallback(topic),
                        JobUpdateMessageCallback(topic, qos, subscriber!!)
                    )
                }

                // suspend until the channel is closed
                label = 1
                // Without awaitClose, callbackFlow fails with an IllegalStateException when the
                // block returns while the channel is still open.
                if ((suspend { accepted.awaitClose() }).startCoroutineUninterceptedOrReturn(this) == COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> {
                //throw exception if any
                p.getOrThrow()
            }
            else -> throw java.lang.IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
