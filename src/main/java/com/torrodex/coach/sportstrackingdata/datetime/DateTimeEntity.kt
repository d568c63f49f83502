/*
 * Holds a date-time together with whether it should be shown in 24-hour format.
 */
package com.torrodex.coach.sportstrackingdata.datetime

import java.time.LocalDateTime

data class DateTimeEntity(
    val value: LocalDateTime,
    val is24HourFormat: Boolean,
)
