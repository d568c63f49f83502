/*
 * Click handler that sends a tap on to the update screen's back handling, as the system back
 * button would.
 */
package com.torrodex.coach.sportstrackingdata.listener

import android.view.View
import com.torrodex.connectedlocker.ota.ui.update.UpdateActivity

class BackButtonListener(private val activity: UpdateActivity) : View.OnClickListener {

    override fun onClick(view: View?) {
        activity.onBackPressed()
    }
}
