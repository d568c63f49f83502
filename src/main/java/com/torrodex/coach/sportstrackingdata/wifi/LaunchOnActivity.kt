package com.torrodex.coach.sportstrackingdata.wifi

import android.app.Activity
import com.torrodex.coach.sportstrackingdata.wifi2.ErrorScreenState
import com.torrodex.coach.sportstrackingdata.wifi2.showLoaderError

/**
 * Shows the loading-error dialog of [state] (retry, cancel and, when set, help) over [activity],
 * on the UI thread whatever thread reports the error.
 */
fun launchOnActivity(activity: Activity, state: ErrorScreenState) {
    // runOnUiThread runs at once on the UI thread and otherwise posts, so the dialog may appear
    // after this returns.
    activity.runOnUiThread { showLoaderError(activity, state) }
}
