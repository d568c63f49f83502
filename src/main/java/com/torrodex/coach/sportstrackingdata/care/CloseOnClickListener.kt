/*
 * Finishes the given care instructions activity whenever a view carrying this listener is clicked.
 */
package com.torrodex.coach.sportstrackingdata.care

import android.view.View
import com.torrodex.connectedlocker.pairing.ui.care.CareFlowInstructionsActivity

class CloseOnClickListener(private val activity: CareFlowInstructionsActivity) : View.OnClickListener {

    override fun onClick(view: View?) {
        activity.finish()
    }
}
