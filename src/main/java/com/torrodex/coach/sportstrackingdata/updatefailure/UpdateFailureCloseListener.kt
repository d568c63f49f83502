/*
 * Click handler that closes the activity, then runs the static retryCallback if one is set; a null
 * callback is skipped.
 */
package com.torrodex.coach.sportstrackingdata.updatefailure

import android.view.View
import com.torrodex.connectedlocker.ota.ui.updatefailure.UpdateFailureActivity

class UpdateFailureCloseListener(
        private val activity: UpdateFailureActivity
) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.finish()
        UpdateFailureActivity.retryCallback?.invoke()
    }
}
