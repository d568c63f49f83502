/*
 * Finishes the held SupportActivity on any click of the view it is attached to.
 */
package com.torrodex.coach.sportstrackingdata.support2

import android.view.View
import com.torrodex.connectedlocker.pairing.ui.support.SupportActivity

class CloseClickListener(@JvmField val activity: SupportActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}
