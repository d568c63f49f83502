/*
 * Runs the activity's validation and submission, then dismisses the dialog. It does not finish the
 * activity itself.
 */
package com.torrodex.coach.sportstrackingdata.profile2

import android.content.DialogInterface
import com.torrodex.login.ui.SDKCompleteProfileActivity

class ConfirmDialogListener(private val activity: SDKCompleteProfileActivity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        activity.validateAndSubmit()
        dialog!!.dismiss()
    }
}
