/*
 * Maps an hour of the day to a period and the string resource for its default ride name.
 */
package com.torrodex.coach.sportstrackingdata.dayperiod

import android.annotation.SuppressLint
import androidx.annotation.StringRes
import com.torrodex.ebike.R

@SuppressLint("ResourceType")
enum class DayPeriod(val range: IntRange, @StringRes val rideNameStringRes: Int) {
    /**
     * until excludes its end, so the ranges cover 0 to 23 without gaps or overlaps.
     */
    NIGHT(0.until(6), R.string.default_ride_name_0_6),
    MORNING(6.until(12), R.string.default_ride_name_6_12),
    NOON(12.until(14), R.string.default_ride_name_12_14),
    AFTERNOON(14.until(18), R.string.default_ride_name_14_18),
    EVENING(18.until(24), R.string.default_ride_name_18_0);

    companion object{
        /**
         * For example, 12 maps to NOON and 14 to AFTERNOON. Hours outside 0 to 23, such as 24 or
         * -1, throw.
         */
        fun forHour(hour:Int):DayPeriod{
            return values().find {
                val range = it.range
                hour in range.first..range.last
            }?:throw IllegalArgumentException("Parameter hour $hour is not a supported range")
        }
    }
}
