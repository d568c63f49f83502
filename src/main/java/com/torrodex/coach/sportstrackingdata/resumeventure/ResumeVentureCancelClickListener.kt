package com.torrodex.coach.sportstrackingdata.resumeventure

import android.content.DialogInterface

/**
 * Closes the delete confirmation and keeps the ride.
 */
internal class ResumeVentureCancelClickListener : DialogInterface.OnClickListener {
    /**
     * A null dialog is ignored, and the pressed button does not matter.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
    }
}
