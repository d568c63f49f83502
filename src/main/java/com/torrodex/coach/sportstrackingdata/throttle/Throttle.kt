package com.torrodex.coach.sportstrackingdata.throttle

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.flow

// Emits at most one value per interval; values arriving while waiting are conflated to the latest one.
fun <T> Flow<T>.throttle(milliSeconds: Long): Flow<T> =
    buffer(capacity = Channel.CONFLATED)
        .let { buffered ->
            flow {
                // Because of the conflated buffer, the upstream keeps running during the delay,
                // and only its latest value is emitted after each pause. With a 1000 ms interval,
                // values sent at 0, 200 and 600 ms yield the first value at 0 ms and the last one
                // at about 1000 ms.
                buffered.collect(ThrottledEmitter(this, milliSeconds))
            }
        }

/** Same as [throttle] with the interval given as a duration. */
fun <T> Flow<T>.throttle(interval: kotlin.time.Duration): Flow<T> = throttle(interval.inWholeMilliseconds)
