/*
 * Builds a 12-hour formatter, so 14:05 formats as 02:05 PM in English locales.
 */
package com.torrodex.coach.sportstrackingdata.livedisplay4

import java.time.format.DateTimeFormatter

object TwelveHourFormatProvider : () -> DateTimeFormatter {
    override fun invoke() = DateTimeFormatter.ofPattern("hh:mm a")
}
