/*
 * Tells analytics records that describe a screen apart from those describing an event.
 */
package com.torrodex.coach.sportstrackingdata.analytics

public enum class EventType {
    SCREEN,
    EVENT,
}
