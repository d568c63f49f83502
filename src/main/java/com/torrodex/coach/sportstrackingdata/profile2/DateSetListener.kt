/*
 * Writes the picked date into the shared DateUtils.calendar, the same instance
 * BirthDateClickListener seeds the picker from, then calls activity.updateBirthDate.
 */
package com.torrodex.coach.sportstrackingdata.profile2

import android.app.DatePickerDialog
import android.widget.DatePicker
import com.torrodex.coach.sportstrackingdata.serialization.DateUtils
import com.torrodex.login.ui.SDKCompleteProfileActivity
import java.util.Calendar

class DateSetListener(private val activity: SDKCompleteProfileActivity) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        // Save the new date
        DateUtils.calendar.set(Calendar.YEAR, year)
        // The picker's month is zero-based, matching Calendar.MONTH, so it is stored unchanged.
        DateUtils.calendar.set(Calendar.MONTH, month)
        DateUtils.calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)

        activity.updateBirthDate()
    }
}
