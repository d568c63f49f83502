package com.torrodex.coach.sportstrackingdata.settings

import android.content.Intent
import android.view.View
import com.torrodex.login.ui.SDKCompleteProfileActivity

/**
 * Launches [SDKCompleteProfileActivity] through the fragment's activity launcher.
 *
 * @param fragment The settings fragment which has this lambda.
 */
internal class CompleteProfileLambda(private val fragment: AccountSettingsFragment) : (View) -> Unit {

    /**
     * Going through the launcher lets the fragment handle the activity's result; requireActivity
     * throws if the fragment is detached.
     */
    override fun invoke(view: View) {
        fragment.activityLauncher.launch(
            Intent(fragment.requireActivity(), SDKCompleteProfileActivity::class.java)
        )
    }
}
