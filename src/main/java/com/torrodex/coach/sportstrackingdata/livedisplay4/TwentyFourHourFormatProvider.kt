/*
 * Builds a new 24-hour formatter on each call, so 9:05 PM formats as 21:05.
 */
package com.torrodex.coach.sportstrackingdata.livedisplay4

import java.time.format.DateTimeFormatter

object TwentyFourHourFormatProvider : () -> DateTimeFormatter {
    override fun invoke() = DateTimeFormatter.ofPattern("HH:mm")
}
