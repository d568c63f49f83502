package com.torrodex.coach.sportstrackingdata.pairinginstructions

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.torrodex.connectedlocker.pairing.ui.instructions.PairingInstructionsActivity

/**
 * Opens this app's page of the system settings, where refused permissions can be granted; the
 * result comes back through the activity's settingsLauncher.
 */
class SettingsOnClickListener(
    private val activity: PairingInstructionsActivity
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        // The package URI names this app, so the details page of this app opens rather than
        // another.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            .setData(Uri.fromParts("package", activity.packageName, null))
        // Launched through the activity's launcher rather than startActivity, so coming back from
        // settings reaches its result callback.
        activity.settingsLauncher.launch(intent)
    }
}
