package com.torrodex.coach.sportstrackingdata.wifi2

import android.content.DialogInterface

/**
 * A dialog click listener that triggers the [onClose] action.
 */
class CloseDialogClickListener(onClose: FinishActivityAction) :
    DialogInterface.OnClickListener {
    /**
     * Stored as a plain function type, so invoking it runs FinishActivityAction and finishes the
     * activity.
     */
    private val onClose: () -> Unit = onClose

    override fun onClick(dialog: DialogInterface, which: Int) {
        onClose()
    }
}
