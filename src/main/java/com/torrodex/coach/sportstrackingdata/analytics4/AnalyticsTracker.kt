/*
 * Forwards each tracked event unchanged to the repository given at construction.
 */
package com.torrodex.coach.sportstrackingdata.analytics4

import com.torrodex.coach.sportstrackingdata.analytics3.AnalyticsEvent

class AnalyticsTracker(val analyticsRepository: AnalyticsRepository) {
    fun track(event: AnalyticsEvent) {
        analyticsRepository.send(event)
    }
}
