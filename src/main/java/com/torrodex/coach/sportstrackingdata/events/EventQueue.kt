package com.torrodex.coach.sportstrackingdata.events

import java.util.concurrent.ConcurrentLinkedQueue

/**
 * One queue of analytics events, in the order they were enqueued; each entry is the event's name
 * with the properties sent along with it (none, one, two or three).
 */
class EventQueue : ConcurrentLinkedQueue<EventQueue.Event>() {

    /**
     * Value equality means remove or contains matches any event with the same name and properties.
     */
    data class Event(val name: String, val properties: List<Any>)

    /**
     * Stored with an empty list, so readers never see null properties.
     */
    fun enqueue(name: String) {
        add(Event(name, emptyList()))
    }

    /** The property comes first here, as the caller passes it. */
    fun enqueueWithProperty(property: Any, name: String) {
        add(Event(name, listOf(property)))
    }

    fun enqueueWithTwoProperties(name: String, first: Any, second: Any) {
        add(Event(name, listOf(first, second)))
    }

    fun enqueueWithThreeProperties(name: String, first: Any, second: Any, third: Any) {
        add(Event(name, listOf(first, second, third)))
    }
}
