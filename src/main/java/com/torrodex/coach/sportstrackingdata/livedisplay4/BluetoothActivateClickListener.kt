/*
 * Handles a click by requesting Bluetooth activation from the live display fragment.
 */
package com.torrodex.coach.sportstrackingdata.livedisplay4

import android.view.View
import com.torrodex.coach.sportstrackingdata.dialogs.BluetoothPairingDialogs
import com.torrodex.ebike.ui.livedisplay.LiveDisplayFragment

/**
 * Click listener for the Bluetooth activation.
 */
class BluetoothActivateClickListener(private val fragment: LiveDisplayFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        // Each click builds a new authorization dialog, and the retry action passed along restarts
        // loading in the fragment's view model.
        fragment.requestBluetoothActivation(
            launcher = fragment.activateBluetoothResult,
            dialog = BluetoothPairingDialogs.buildBluetoothAuthorizationDialog(fragment.requireContext()),
            retryListener = ViewModelRetryLambda(fragment)
        )
    }
}
