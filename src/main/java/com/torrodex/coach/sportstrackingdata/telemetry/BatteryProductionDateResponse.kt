/*
 * Holds a battery production date as separate year, month and day integers, with no range checks.
 */
package com.torrodex.coach.sportstrackingdata.telemetry

data class BatteryProductionDateResponse(
    val batteryProductionYear: Int,
    val batteryProductionMonth: Int,
    val batteryProductionDay: Int
)
