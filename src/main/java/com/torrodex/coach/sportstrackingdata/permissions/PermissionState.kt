/*
 * The three results a runtime permission check is sorted into.
 */
package com.torrodex.coach.sportstrackingdata.permissions

internal enum class PermissionState {
    GRANTED,
    DENIED,
    NEVER_ASKED
}
