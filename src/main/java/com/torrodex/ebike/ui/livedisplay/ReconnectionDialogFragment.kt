package com.torrodex.ebike.ui.livedisplay

import android.app.Dialog
import android.os.Bundle
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.torrodex.ebike.R

/**
 * Shown while the bike of the disconnected ride is looked for again: opening it starts a new
 * connection attempt of the live display, and LiveDisplayFragment dismisses it once the bike is
 * back. Cancel only closes the dialog.
 */
class ReconnectionDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Only on first creation. A restored dialog does not start a second connection attempt.
        if (savedInstanceState == null) {
            // If no LiveDisplayFragment is among the parent's fragments, nothing starts, but the
            // dialog still shows.
            parentFragmentManager.fragments
                .filterIsInstance<LiveDisplayFragment>()
                .firstOrNull()
                ?.viewModel
                ?.startLoading()
        }
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.ride_interruption_action_try_reconnect)
            .setView(ProgressBar(requireContext()))
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }

    companion object {
        /**
         * The tag the dialog is shown and found under.
         */
        const val TAG = "ReconnectionDialogFragment"
    }
}
