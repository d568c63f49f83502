@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.torrodex.connectedlocker.iot.dktiotaws.jobs

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.trySendBlocking
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/** call back to copy and publish the respose to the coroutine channel when the response is observed */
class ResponseAwaitCoroutine(private val channel: ProducerScope<Any?>, continuation: Continuation<Any?>?) :
    SuspendLambda(2, continuation), Function2<Any, Continuation<Unit?>, Any?> {

    /**
     * Holds the emitted flow value set in create; it may be a parsed response or an
     * UnexpectedResponseException.
     */
    var result: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit?> {
        val function = ResponseAwaitCoroutine(channel, completion as Continuation<Any?>?)
        function.result = value
        return function
    }

    override fun invoke(p1: Any, p2: Continuation<Unit?>): Any? {
        return (create(p1, p2) as ResponseAwaitCoroutine).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(p: Result<Any?>): Any {
        // throw failure if any
        p.getOrThrow()
        // publish the response on coroutine channel and close the channel
        channel.trySendBlocking(result)
        // The channel is closed after the first publish, so only one response is forwarded per
        // subscription.
        channel.channel.close()
        // The return value is fixed and does not depend on the published value.
        return true
    }
}
