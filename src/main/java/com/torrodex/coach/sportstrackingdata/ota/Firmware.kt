/*
 * Common contract for a firmware description: estimated time in seconds and version string.
 */
package com.torrodex.coach.sportstrackingdata.ota

internal interface Firmware {
    val estimatedTimeS: Int
    val firmwareVersion: String
}
