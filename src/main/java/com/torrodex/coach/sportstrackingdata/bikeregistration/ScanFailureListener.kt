/*
 * Failure handler for the code-scanner task started in BikeRegistrationFragment. For the one error
 * case handled, it hides the scan button and shows a dialog whose positive button leads to manual
 * entry through DialogClickListener and whose negative button goes to DialogDismissListener.
 */
package com.torrodex.coach.sportstrackingdata.bikeregistration

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.google.mlkit.common.MlKitException
import com.torrodex.coach.sportstrackingdata.logging.Logger
import com.google.android.gms.tasks.OnFailureListener
import com.torrodex.ebike.R

/**
 * Shows the camera error dialog only for an MlKitException with error code 13; every failure, of any
 * type or code, is logged afterwards.
 */
class ScanFailureListener(val fragment: BikeRegistrationFragment) : OnFailureListener {
    /**
     * Other exception types and other MlKitException codes skip the UI branch and reach only the
     * log call.
     */
    override fun onFailure(e: Exception) {
        if (e is MlKitException) {
            if (e.errorCode == 13) {

                // With the scan button gone, manual entry and help remain the only visible ways to
                // register on this screen.
                fragment.binding.registrationBikeButtonScanQrcode.visibility = View.GONE

                val alertDialog = AlertDialog.Builder(fragment.requireContext())
                    .setTitle(fragment.getString(R.string.register_alert_camera_error_title))
                    .setMessage(R.string.register_alert_camera_error_content)
                    .setPositiveButton(
                        fragment.getString(R.string.register_action_enter_manually),
                        DialogClickListener(fragment)
                    )
                    .setNegativeButton(
                        fragment.getString(R.string.button_cancel),
                        DialogDismissListener()
                    )
                    .create()
                alertDialog.show()
            }

        }


        // Reached for every failure, after any dialog has been shown; the exception is passed so
        // that the log keeps its cause.
        Logger.instance.debug("Failed to scan bike ", e);
    }
}
