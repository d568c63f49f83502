package com.torrodex.coach.sportstrackingdata.bikeregistration

import android.content.DialogInterface

/**
 * Closes the registration alert dialog whose button was pressed.
 */
class DialogDismissListener : DialogInterface.OnClickListener {
    /**
     * The button index is ignored, so any button closes it; a null dialog does nothing.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
    }
}
