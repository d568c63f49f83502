/*
 * Closes the update-success screen on click: runs UpdateSuccessActivity's static onDestroyCallback
 * if one is set, then finishes the activity.
 */
package com.torrodex.coach.sportstrackingdata.updatesuccess

import android.view.View
import com.torrodex.connectedlocker.ota.ui.updatesuccess.UpdateSuccessActivity

class UpdateSuccessCloseListener(private val activity: UpdateSuccessActivity) : View.OnClickListener {

    override fun onClick(view: View?) {
        UpdateSuccessActivity.onDestroyCallback?.invoke()
        activity.finish()
    }
}
