/*
 * Turns the system's minute tick broadcast into a cold Flow of DateTimeEntity values. Each
 * collection builds its own callbackFlow and sends the current time once. It then registers a
 * receiver that sends again on each tick, and unregisters it when the collector is cancelled.
 */
package com.torrodex.coach.sportstrackingdata.clock

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.text.format.DateFormat
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import com.torrodex.coach.sportstrackingdata.datetime.DateTimeEntity
import java.time.LocalDateTime
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.callbackFlow

class TimeTickFlow(private val context: ClockContext) : Flow<DateTimeEntity> {

    /** Emits the current date and time, then again at every minute change, until cancelled. */
    override suspend fun collect(collector: FlowCollector<DateTimeEntity>) =
        callbackFlow { collectTicks() }.collect(collector)

    suspend fun ProducerScope<DateTimeEntity>.collectTicks() {
        val initialTime = LocalDateTime.now()
        val is24 = DateFormat.is24HourFormat(context.application)
        trySend(DateTimeEntity(initialTime, is24))

        // Register broadcast receiver
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                val time = LocalDateTime.now()
                // The 24-hour setting is read again on every tick, so a change made by the user
                // shows from the next minute.
                trySend(DateTimeEntity(time, DateFormat.is24HourFormat(this@TimeTickFlow.context.application)))
            }
        }
        val filter = IntentFilter(Intent.ACTION_TIME_TICK)
        context.application.registerReceiver(receiver, filter)
        // awaitClose keeps the producer suspended until cancellation; without it the block would
        // return at once and the receiver would stay registered.
        awaitClose {
            context.application.unregisterReceiver(receiver)
        }
    }
}
