package com.torrodex.coach.sportstrackingdata.settings

import android.os.Bundle
import android.view.View
import com.torrodex.coach.sportstrackingdata.base.BaseActivity
import com.torrodex.coach.sportstrackingdata.kj.ContactSupportFragment

/**
 * Opens [ContactSupportFragment], flagged as opened from the settings, in the hosting
 * [BaseActivity].
 *
 * @param fragment The settings fragment which has this listener.
 */
internal class ShowSettingsDialogLambda(private val fragment: AccountSettingsFragment) :
    (View) -> Unit {

    override fun invoke(view: View) {
        // The cast throws if the hosting activity is not a BaseActivity or is null.
        val baseActivity = fragment.activity as BaseActivity
        val contactSupportFragment =
            ContactSupportFragment()

        // The fragment reads this flag to know it was opened from the settings, so the key must
        // match the one it looks up.
        val fragmentArguments = Bundle().apply {
            putBoolean("ARGS_IS_FROM_SETTINGS", true)
        }

        contactSupportFragment.arguments = fragmentArguments
        // The arguments must be set before the fragment is handed over, since a fragment's
        // arguments cannot be changed once its state is saved.
        baseActivity.replaceFragment(contactSupportFragment)
    }
}
