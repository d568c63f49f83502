/*
 * Webhook event kinds with their wire strings; UNKNOWN carries no string.
 */
package com.torrodex.coach.sportstrackingdata.entities.user.hook

internal enum class StdWebHookEvent(val rawValue: String?) {
    ACTIVITY_CREATE("activity_create"),
    ACTIVITY_DELETE("activity_delete"),
    UNKNOWN(null)
}
