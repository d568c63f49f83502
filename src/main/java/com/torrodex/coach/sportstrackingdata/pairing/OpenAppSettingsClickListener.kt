/*
 * Sends the user to this app's system settings page from a snackbar action, then closes the
 * snackbar.
 */
package com.torrodex.coach.sportstrackingdata.pairing

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import com.torrodex.ebike.ui.pairing.view.instructions.PairingInstructionBleFragment
import com.google.android.material.snackbar.Snackbar

class OpenAppSettingsClickListener(
    private val fragment: PairingInstructionBleFragment,
    private val snackbar: Snackbar
) : View.OnClickListener {
    override fun onClick(v: View?) {
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).also {
            // Builds a package URI from the app's package name. requireContext throws if the
            // fragment is detached.
            it.data = Uri.fromParts("package", fragment.requireContext().packageName, null)
            fragment.startActivity(it)
            snackbar.dismiss()
        }
    }
}
