/*
 * Routes a named event to one of several queues taken from an EventSource and enqueues it with up
 * to three properties. The private constructor keeps either dependency as Any. Which members work
 * depends on the public constructor used: logEvent casts to EventSource, and
 * localVentureRepository casts to LocalVentureRepository.
 */
package com.torrodex.coach.sportstrackingdata.connectivity

import com.torrodex.coach.sportstrackingdata.events.EventSource
import com.torrodex.coach.sportstrackingdata.util.EventType
import com.torrodex.coach.sportstrackingdata.venture.LocalVentureRepository

// Holds either an event source or a local venture repository, depending on the constructor used.
class MetricsReporter private constructor(private val repository: Any) {

    constructor(eventSource: EventSource) : this(eventSource as Any)

    constructor(localVentureRepository: LocalVentureRepository) : this(localVentureRepository as Any)

    /**
     * The repository of a reporter built with the second constructor (the pause use case); a
     * reporter built with an event source fails the cast.
     */
    internal val localVentureRepository: LocalVentureRepository get() = repository as LocalVentureRepository

    /**
     * Requires a reporter built with an EventSource. It picks the queue first, then picks the
     * enqueue overload from the property count, reading queues() again on each call.
     */
    fun logEvent(
        eventType: EventType,
        eventName: String,
        properties: List<Any>,
        metricInMetricSystem: Boolean,
        screenRebootCheckEnabled: Boolean,
    ) {
        // Routing follows the declaration order of EventType constants, so reordering them moves
        // types between queues. Ordinal 2 and any ordinal above 4 go to defaultQueue.
        val eventQueue = when (eventType.ordinal) {
            0 -> {
                (repository as EventSource).queues().adventureQueue
            }

            1 -> {
                when {
                    // The metric flag wins over the reboot flag. For example, ordinal 1 with both
                    // flags false gives bpmNoRebootQueue, while metricInMetricSystem true gives
                    // bpmMetricQueue whatever the other flag is.
                    metricInMetricSystem -> (repository as EventSource).queues().bpmMetricQueue
                    !screenRebootCheckEnabled -> (repository as EventSource).queues().bpmNoRebootQueue
                    else -> (repository as EventSource).queues().bpmQueue
                }
            }

            4 -> {
                when {
                    metricInMetricSystem -> (repository as EventSource).queues().speedMetricQueue
                    !screenRebootCheckEnabled -> (repository as EventSource).queues().speedNoRebootQueue
                    else -> (repository as EventSource).queues().speedQueue
                }
            }

            3 -> {
                (repository as EventSource).queues().microEventsQueue
            }

            else -> {
                (repository as EventSource).queues().defaultQueue
            }
        }
        // An empty list, or one with four or more entries, takes the plain enqueue and drops the
        // properties. The one-property overload takes the property before the name.
        when (properties.size) {
            1 -> eventQueue.enqueueWithProperty(
                properties[0],
                eventName,
            )

            2 -> eventQueue.enqueueWithTwoProperties(
                eventName,
                properties[0],
                properties[1],
            )

            3 -> eventQueue.enqueueWithThreeProperties(
                eventName,
                properties[0],
                properties[1],
                properties[2],
            )

            else -> eventQueue.enqueue(
                eventName,
            )
        }
    }
}
