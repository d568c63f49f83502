/*
 * Dismisses the dialog, then finishes the profile activity, leaving the screen without submitting.
 */
package com.torrodex.coach.sportstrackingdata.profile2

import android.content.DialogInterface
import com.torrodex.login.ui.SDKCompleteProfileActivity

class CancelDialogListener(private val activity: SDKCompleteProfileActivity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // Close screens
        dialog!!.dismiss()
        activity.finish()
    }
}
