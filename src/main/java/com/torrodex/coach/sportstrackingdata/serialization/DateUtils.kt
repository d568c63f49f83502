/*
 * Holds a shared calendar and formatter, and pulls one numeric field out of a date using Android
 * DateFormat patterns.
 */
package com.torrodex.coach.sportstrackingdata.serialization

import android.text.format.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DateUtils {
    val calendar: Calendar = Calendar.getInstance()
    val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.FRANCE)

    /**
     * Formats the date with the pattern and parses the text as Int, so the pattern must yield
     * digits only; "dd" on the 9th gives 9, "MM" for March gives 2.
     */
    fun parseDatePart(datePart: String, parsedDate: Date?): Int {
        return when (datePart) {
            // months are returned zero-based
            "MM" -> DateFormat.format(datePart, parsedDate).toString().toInt() - 1
            else -> DateFormat.format(datePart, parsedDate).toString().toInt()
        }
    }
}
