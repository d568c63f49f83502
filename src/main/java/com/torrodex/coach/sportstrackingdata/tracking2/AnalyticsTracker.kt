/*
 * Sends analytics events to Firebase Analytics, each as one named event with a parameter bundle.
 * send and track do the same work in this order: the event is written to the log, its name is
 * read, and an immediate event gets a date stamp from the injected clock. Next, one event type
 * gets extra numeric parameters, and only then is logEvent called.
 */
package com.torrodex.coach.sportstrackingdata.tracking2

import com.torrodex.coach.sportstrackingdata.analytics4.AnalyticsRepository
import com.torrodex.coach.sportstrackingdata.analytics3.AnalyticsEvent
import com.torrodex.coach.sportstrackingdata.bundle.BundleBuilder
import com.torrodex.coach.sportstrackingdata.logging.Logger
import com.google.firebase.analytics.FirebaseAnalytics
import java.time.Clock
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import kotlin.time.Duration

class AnalyticsTracker(
    private val firebaseAnalytics: FirebaseAnalytics,
    private val clock: Clock,
) : AnalyticsRepository {

    override fun send(event: AnalyticsEvent) = track(event)

    fun track(trackedEventEntity: AnalyticsEvent) {
        Logger.instance.log("Tracking event $trackedEventEntity")
        val event = trackedEventEntity.eventName
        val bundle = BundleBuilder().apply {
            if (trackedEventEntity.isImmediate) {
                // The time comes from the injected Clock, so a fixed Clock gives a fixed stamp.
                // The pattern gives day, month and year joined by colons, then a hyphen, then
                // hours and minutes, with no seconds.
                val dateString = LocalDateTime.now(clock).format(dateFormatter)
                this.bundle.putString("date", dateString)
            }
            when (trackedEventEntity) {
                is AnalyticsEvent.DebugStdActivityComputation -> {
                    put(Duration.ZERO.inWholeMilliseconds, "summary_computation_duration_millis")
                    put(Duration.ZERO.inWholeMilliseconds, "locations_computation_duration_millis")
                    put(Duration.ZERO.inWholeMilliseconds, "full_data_stream_computation_duration_millis")
                    put(Duration.ZERO.inWholeMilliseconds, "transmission_duration_millis")
                    put(Duration.ZERO.inWholeSeconds, "venture_duration_in_movement_seconds")
                    put(0, "size_bytes")
                }
                else -> {}
            }
        }
        // Logged even when the bundle holds nothing, as for a non-immediate event of any other
        // type.
        firebaseAnalytics.logEvent(event, bundle.bundle)
    }

    /**
     * The Firebase event name; an event without a name gives an empty one, which Firebase Analytics
     * rejects, so such an event is not logged.
     */
    private val AnalyticsEvent.eventName: String get() = getEventName().orEmpty()

    private val AnalyticsEvent.isImmediate: Boolean get() = immediate

    companion object {
        private val dateFormatter = DateTimeFormatter.ofPattern("dd:MM:yyyy-HH:mm")
    }
}
