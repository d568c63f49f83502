package com.torrodex.coach.sportstrackingdata.settings

import android.content.Intent
import android.net.Uri
import android.view.View

/**
 * Launches a web browser pointing to the user personal data policy.
 *
 * @param fragment The settings fragment which has the click listener.
 */
internal class PrivacyPolicyClickListener(private val fragment: AccountSettingsFragment) :
    View.OnClickListener {

    /**
     * The page opens in whichever app handles ACTION_VIEW for this address, outside this
     * application.
     */
    override fun onClick(view: View?) {
        val privacyPolicyUri =
            Uri.parse("https://storage.googleapis.com/rgpd-document/privacy-policy.html")

        val printMessageIntent = Intent(Intent.ACTION_VIEW, privacyPolicyUri)
        // If no installed app can handle the intent, startActivity throws.
        fragment.startActivity(printMessageIntent)
    }
}
