/*
 * Restarts loading in the live display view model when an activity launched for a result returns
 * RESULT_OK.
 */
package com.torrodex.coach.sportstrackingdata.livedisplay4

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.torrodex.ebike.ui.livedisplay.LiveDisplayFragment

/**
 * Allow callback on activity result.
 */
class ActivityResultListener(private val fragment: LiveDisplayFragment) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        // A cancelled or any other result code leaves loading untouched.
        if (result.resultCode == Activity.RESULT_OK) {
            fragment.viewModel.startLoading()
        }
    }
}
