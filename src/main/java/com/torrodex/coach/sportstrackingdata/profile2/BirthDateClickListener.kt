/*
 * Clears the birth date field's error, then opens a themed date picker seeded from the shared
 * DateUtils.calendar. The picked date is delivered to the activity's datePickerListener.
 */
package com.torrodex.coach.sportstrackingdata.profile2

import android.app.DatePickerDialog
import android.view.View
import com.torrodex.coach.sportstrackingdata.layout.ProfileFormBinding
import com.torrodex.coach.sportstrackingdata.serialization.DateUtils
import com.torrodex.ebike.R
import com.torrodex.login.ui.SDKCompleteProfileActivity
import java.util.Calendar

class BirthDateClickListener(private val binding: ProfileFormBinding, private val activity: SDKCompleteProfileActivity) : View.OnClickListener {
    /**
     * Calendar.MONTH is zero-based, as DatePickerDialog expects, so no conversion is needed.
     */
    override fun onClick(v: View) {
        // Remove error on birth date
        binding.birthDateLayout.isErrorEnabled = false

        // Get date from calendar
        val calendar = DateUtils.calendar

        // Create dialog
        DatePickerDialog(activity, R.style.DataPickerBirthDateTheme, activity.datePickerListener, calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DAY_OF_MONTH]).show()
    }
}
