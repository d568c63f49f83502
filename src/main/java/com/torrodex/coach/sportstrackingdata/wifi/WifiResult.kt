/*
 * Models connection outcomes as a sealed hierarchy, where only Error carries details: an optional
 * message and cause.
 */
package com.torrodex.coach.sportstrackingdata.wifi

sealed class WifiResult {
    object Connecting: WifiResult()
    object Connected: WifiResult()
    object Unavailable: WifiResult()
    object Disconnected: WifiResult()
    data class Error(
        val message: String? = null,
        val cause: Exception? = null
    ): WifiResult()
    object Failed: WifiResult()
}
