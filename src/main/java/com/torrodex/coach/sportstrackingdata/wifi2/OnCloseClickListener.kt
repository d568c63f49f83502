package com.torrodex.coach.sportstrackingdata.wifi2

import android.content.DialogInterface

/**
 * A dialog click listener that triggers the [onClose] action.
 */
class OnCloseClickListener(private val onClose: () -> Unit) :
    DialogInterface.OnClickListener {
    /**
     * The button index in which is ignored, so every button wired to this listener acts the same
     * way.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        onClose()
    }
}
