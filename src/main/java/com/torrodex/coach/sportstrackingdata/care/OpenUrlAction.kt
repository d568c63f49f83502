/*
 * A callable action that opens the activity's configured playstoreUrl in whatever app handles
 * ACTION_VIEW. It does nothing when either the config or that URL is null.
 */
package com.torrodex.coach.sportstrackingdata.care

import android.content.Intent
import android.net.Uri
import com.torrodex.connectedlocker.pairing.ui.care.CareFlowInstructionsActivity

class OpenUrlAction (private val activity: CareFlowInstructionsActivity) : () -> Unit{

    override fun invoke() {
        // If available, open the configured URL
        activity.careConfig?.playstoreUrl?.let { url ->
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            activity.startActivity(intent)
        }
    }
}
