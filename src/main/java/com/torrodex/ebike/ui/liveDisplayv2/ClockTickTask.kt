/*
 * Each run formats the current time as 24-hour HH:mm in the default locale and writes it only into
 * the dayTime label of the view model's tour state.
 */
package com.torrodex.ebike.ui.liveDisplayv2

import com.torrodex.ebike.R
import com.torrodex.ebike.ui.liveDisplayv2.LivePerformanceItem.LabelValue
import kotlinx.coroutines.flow.update
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimerTask

class ClockTickTask(
    private val model: TourLiveDisplayViewModel
) : TimerTask() {
    override fun run() {
        val date = Calendar.getInstance().time
        val locale = Locale.getDefault()
        val formattedTime = SimpleDateFormat("HH:mm", locale).format(date)
        with(model) {
            // update retries when another writer changed the state in between, so ticks from the
            // timer thread keep concurrent changes.
            tourStateFlow.update {
                it.copy(
                    dayTime = LabelValue(
                        labelRes = R.string.ride_live_performances_day_time_title,
                        value = formattedTime
                    ),
                )
            }
        }
    }
}
