/*
 * A dialog button listener that finishes PairingInstructionsActivity whichever button is pressed,
 * since the which argument is ignored.
 */
package com.torrodex.coach.sportstrackingdata.pairing6

import android.content.DialogInterface
import com.torrodex.connectedlocker.pairing.ui.instructions.PairingInstructionsActivity

class FinishOnClickListener(
        private val activity: PairingInstructionsActivity
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        activity.finish()
    }
}
