/*
 * Treats the action button as a two-stage click on the BLE instruction fragment: the first click
 * checks permissions, and later clicks advance the pairing flow.
 */
package com.torrodex.coach.sportstrackingdata.pairing

import android.view.View
import com.torrodex.ebike.R
import com.torrodex.ebike.ui.pairing.view.instructions.PairingInstructionBleFragment

class OnDoneClickListener(
    private val fragment: PairingInstructionBleFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        // The first click relabels the button and disables it before checking permissions. After
        // that, the flag stays set, so clicks navigate forward instead.
        if (!fragment.shouldCheckPermissions) {
            fragment.shouldCheckPermissions = true
            fragment.binding.actionButton.apply {
                text = fragment.resources.getString(R.string.button_done)
                isEnabled = false
            }.also {
                fragment.checkPermissions()
            }
        } else {
            fragment.parent.navigateStep(true)
        }
    }
}
