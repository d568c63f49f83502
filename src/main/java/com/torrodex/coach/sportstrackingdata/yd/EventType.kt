/*
 * A sealed event-type contract, plus the regex that splits "<path>_v<n>" strings.
 */
package com.torrodex.coach.sportstrackingdata.yd

sealed interface EventType {
    fun path(version: Int): String

    companion object Constants {
        // Matches "<path>_v<version>"
        val eventTypePattern = Regex("(\\w+?)_v(\\d+)")
    }
}
