/*
 * Holds one analytics record with its kind, name, free-text details and timestamp.
 */
package com.torrodex.coach.sportstrackingdata.analytics

import java.time.ZonedDateTime

public data class AnalyticsEvent(
    val type: EventType,
    val name: String,
    val details: String,
    val date: ZonedDateTime,
)
