/*
 * Maps a battery production date response to a Date, as an RxJava Function.
 */
package com.torrodex.coach.sportstrackingdata.bike8

import com.torrodex.coach.sportstrackingdata.telemetry.BatteryProductionDateResponse
import io.reactivex.functions.Function
import java.util.Calendar
import java.util.Date

class FirmwareCombiner : Function<BatteryProductionDateResponse, Date> {
    override fun apply(response: BatteryProductionDateResponse): Date {
        val calendar = Calendar.getInstance()
        // Only the date fields are set; the time of day stays that of the current moment.
        calendar.set(response.batteryProductionYear, response.batteryProductionMonth, response.batteryProductionDay)
        return calendar.time
    }
}
