/*
 * Takes one response value and reports it to an optional UpdateListener. A JobUpdateResponse calls
 * onSucceeded and an UpdateRejectedResponse calls onFailed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.torrodex.connectedlocker.iot.dktiotaws.jobs

import com.torrodex.coach.sportstrackingdata.ota.JobUpdateResponse
import com.torrodex.coach.sportstrackingdata.ota.UpdateListener
import com.torrodex.coach.sportstrackingdata.ota.UpdateRejectedResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/** coroutine notifying the update listener about the received response */
internal class StatusCallbackCoroutine(private val listener: UpdateListener?, continuation: Continuation<Any?>?) :
    SuspendLambda(2, continuation), Function2<Any, Continuation<Unit?>, Any?> {
    var result: Any? = null

    /**
     * Each call builds a new instance holding the value passed in, so every instance carries
     * exactly one response.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit?> {
        val func = StatusCallbackCoroutine(listener, completion as Continuation<Any?>?)
        func.result = value
        return func
    }

    override fun invoke(p1: Any, p2: Continuation<Unit?>): Any? {
        return (create(p1, p2) as StatusCallbackCoroutine).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(p: Result<Any?>): Any {
        // throw failure if any
        p.getOrThrow()
        // The value is copied into a local so the is-checks can smart-cast it. Any other value,
        // such as an UnexpectedResponseException or null, triggers no callback, and neither does a
        // null listener.
        val result = result
        if (result is JobUpdateResponse) {
            listener?.onSucceeded()
        } else if (result is UpdateRejectedResponse) {
            listener?.onFailed()
        }
        return true
    }
}
