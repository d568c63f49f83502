/*
 * Two-state result of a connectivity check, set by ApplyConnectionState.
 */
package com.torrodex.coach.sportstrackingdata.dashboard

sealed class ConnectionResult {
    object Connected : ConnectionResult()
    object Disconnected : ConnectionResult()
}
