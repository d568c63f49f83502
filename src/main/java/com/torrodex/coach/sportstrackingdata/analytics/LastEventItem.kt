/*
 * Pairs an optional analytics event and an optional API call with a LastEventType tag.
 */
package com.torrodex.coach.sportstrackingdata.analytics

import com.torrodex.coach.sportstrackingdata.apilog.LastEventType

public data class LastEventItem(
    val analyticsEvent: AnalyticsEvent?,
    val apiCall: ApiCall?,
    val type: LastEventType,
)
