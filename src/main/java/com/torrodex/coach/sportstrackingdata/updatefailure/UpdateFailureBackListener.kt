/*
 * Click handler that delegates to the activity's back handling, so the button acts like the back
 * key.
 */
package com.torrodex.coach.sportstrackingdata.updatefailure

import android.view.View
import com.torrodex.connectedlocker.ota.ui.updatefailure.UpdateFailureActivity

class UpdateFailureBackListener(
    private val activity: UpdateFailureActivity
): View.OnClickListener {

    override fun onClick(v: View) {
        activity.onBackPressed()
    }

}
