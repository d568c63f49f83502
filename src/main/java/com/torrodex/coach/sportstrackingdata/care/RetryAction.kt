package com.torrodex.coach.sportstrackingdata.care

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.torrodex.connectedlocker.pairing.ui.care.CareFlowInstructionsActivity

class RetryAction(private val activity: CareFlowInstructionsActivity) : () -> Unit {

    override fun invoke() {

        // Get the shared preferences to read the retry count
        val sharedPreferences =
            activity.getSharedPreferences("SUPPORT_PREFERENCES", Context.MODE_PRIVATE)

        // Get the previous retry count
        var retryCount = sharedPreferences.getInt("RETRY_COUNT", 0)
        // A missing key reads as 0, so the first retry stores 1 and each later retry adds one.
        retryCount += 1

        // Save it into the shared preferences
        activity.getSharedPreferences("SUPPORT_PREFERENCES", Context.MODE_PRIVATE)
            .edit()
            .putInt("RETRY_COUNT", retryCount)
            .apply()

        // Return RESULT OK
        activity.setResult(Activity.RESULT_OK, Intent())
        activity.finish()
    }
}
