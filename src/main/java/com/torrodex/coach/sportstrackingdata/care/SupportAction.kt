package com.torrodex.coach.sportstrackingdata.care

import android.content.Context
import android.content.Intent
import com.torrodex.connectedlocker.pairing.ui.care.CareFlowInstructionsActivity
import com.torrodex.connectedlocker.pairing.ui.support.SupportActivity

class SupportAction(private val activity: CareFlowInstructionsActivity) : () -> Unit {

    override fun invoke() {

        // Process the Time spent
        val endTime = System.currentTimeMillis()
        // Milliseconds since the activity's start time; adding this on every tap means repeated
        // taps count overlapping spans again.
        val totalTime = endTime - activity.startTime

        val sharedPreferences = activity.getSharedPreferences("SUPPORT_PREFERENCES", Context.MODE_PRIVATE)

        val previousTotalTime = sharedPreferences.getLong("TIME_SPENT", 0)
        // Running total across visits, for example 4000 stored plus 2500 now gives 6500.
        val newTotalTime = previousTotalTime + totalTime

        // Save the new total time spent into the shared pref
        sharedPreferences.edit().putLong("TIME_SPENT", newTotalTime).apply()

        // Let's go to Support screen with the care config
        val intentSupport = Intent(activity, SupportActivity::class.java)
        intentSupport.putExtra("args_care_config", activity.careConfig)
        // The instructions activity is not finished, so returning from support comes back here.
        activity.startActivity(intentSupport)
    }
}
