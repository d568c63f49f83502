/*
 * Finishes PairingInstructionsActivity whenever the dialog is dismissed, including after a button
 * press closes it.
 */
package com.torrodex.coach.sportstrackingdata.pairing6

import android.content.DialogInterface
import com.torrodex.connectedlocker.pairing.ui.instructions.PairingInstructionsActivity

class FinishOnDismissListener(
        private val activity: PairingInstructionsActivity
) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface) {
        activity.finish()
    }
}
