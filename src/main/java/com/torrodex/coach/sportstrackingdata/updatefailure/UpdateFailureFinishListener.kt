/*
 * Click handler that finishes the activity, then runs the static contactSupportCallback if set; a
 * null callback is ignored.
 */
package com.torrodex.coach.sportstrackingdata.updatefailure

import android.view.View
import com.torrodex.connectedlocker.ota.ui.updatefailure.UpdateFailureActivity

class UpdateFailureFinishListener (
    private val activity: UpdateFailureActivity
) : View.OnClickListener {

    override fun onClick(v: View) {

        activity.finish()

        UpdateFailureActivity.contactSupportCallback?.invoke()
    }

}
