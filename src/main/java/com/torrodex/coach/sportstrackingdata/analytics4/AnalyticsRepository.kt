/*
 * Contract for sinks that accept and send one analytics event.
 */
package com.torrodex.coach.sportstrackingdata.analytics4

import com.torrodex.coach.sportstrackingdata.analytics3.AnalyticsEvent

interface AnalyticsRepository {
    fun send(event: AnalyticsEvent)
}
