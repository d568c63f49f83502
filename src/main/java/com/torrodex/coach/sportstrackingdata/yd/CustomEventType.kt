/*
 * A free-form event type; path(2) on "foo" yields "foo_v2".
 */
package com.torrodex.coach.sportstrackingdata.yd

data class CustomEventType(
    val path: String
) : EventType {
    override fun path(version: Int) = "${path}_v$version"

    override fun toString() = "DktIotTopicEventTypeCustom(path=$path)"
}
