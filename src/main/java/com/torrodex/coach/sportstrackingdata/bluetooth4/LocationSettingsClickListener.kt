package com.torrodex.coach.sportstrackingdata.bluetooth4

import android.content.DialogInterface
import android.content.Intent
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher

/**
 * Positive button of the location dialog: opens the system location settings through the
 * launcher, whose result brings the user back to the pairing step.
 */
class LocationSettingsClickListener(
    private val launcher: ActivityResultLauncher<Intent>,
) : DialogInterface.OnClickListener {

    /**
     * The button index is ignored and the dialog is not dismissed here; only the launch happens.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        launcher.launch(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
    }
}
