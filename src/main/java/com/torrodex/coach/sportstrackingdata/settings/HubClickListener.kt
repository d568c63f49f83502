package com.torrodex.coach.sportstrackingdata.settings

import android.content.Intent
import android.net.Uri
import android.view.View

/**
 * Launches a web browser pointing to the hub web site.
 *
 * @param fragment The settings fragment which has the click listener.
 */
internal class HubClickListener(private val fragment: AccountSettingsFragment) :
    View.OnClickListener {

    /**
     * Opens the fixed address in an external app; if none can handle ACTION_VIEW, startActivity
     * throws.
     */
    override fun onClick(view: View?) {
        val browseIntent =
            Intent(Intent.ACTION_VIEW, Uri.parse("https://hub.example"))
        fragment.startActivity(browseIntent)
    }
}
