/*
 * Opens the system location settings screen when a dialog button is pressed.
 */
package com.torrodex.coach.sportstrackingdata.livedisplay4

import android.content.DialogInterface
import android.content.Intent
import android.provider.Settings
import com.torrodex.ebike.ui.livedisplay.LiveDisplayFragment

class LocationSettingsClickListener(private val fragment: LiveDisplayFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        // Any button given this listener opens settings, because which is not checked.
        fragment.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
    }
}
