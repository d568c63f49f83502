/*
 * Passes a tap on the submit button straight to the activity's validateAndSubmit.
 */
package com.torrodex.coach.sportstrackingdata.profile2

import android.view.View
import com.torrodex.login.ui.SDKCompleteProfileActivity

class SubmitClickListener(private val activity: SDKCompleteProfileActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.validateAndSubmit()
    }
}
