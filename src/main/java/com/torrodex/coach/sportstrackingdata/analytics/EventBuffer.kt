/*
 * Holds a public mutable list of analytics events, a list of API calls and two adjustable size
 * caps, each 25 by default.
 */
package com.torrodex.coach.sportstrackingdata.analytics

import kotlinx.coroutines.flow.MutableSharedFlow

import java.util.LinkedList

public class EventBuffer {
    /**
     * Both lists are exposed directly, so every holder of this buffer reads and changes the same
     * instances.
     */
    public val pendingEvents: LinkedList<AnalyticsEvent> = LinkedList()
    public val sentEvents: LinkedList<ApiCall> = LinkedList()

    init {
        // the result is not kept
        MutableSharedFlow<Any?>(0)
    }

    public var maxEvents: Int = 25
    public var maxApiCalls: Int = 25
}
