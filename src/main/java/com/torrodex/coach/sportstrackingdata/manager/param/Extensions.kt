package com.torrodex.coach.sportstrackingdata.manager.param

import org.joda.time.DateTime
import org.joda.time.LocalDate

/**
 * Starts at midnight, then sets millisOfDay to its maximum, the day's last millisecond.
 */
fun LocalDate.toDateTimeAtEndOfDay(): DateTime = toDateTimeAtStartOfDay().millisOfDay().withMaximumValue()!!
