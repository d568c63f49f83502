package com.torrodex.coach.sportstrackingdata.settings

import android.view.View
import com.torrodex.coach.sportstrackingdata.analytics3.AnalyticsEvent

/**
 * Tracks the logout and then logs the user out.
 *
 * @param fragment The settings fragment which has the click listener.
 */
internal class ResetProfileLambda(private val fragment: AccountSettingsFragment) : (View) -> Unit {

    /**
     * Tracking happens first so the logout event is recorded before the session is cleared.
     */
    override fun invoke(view: View) {
        val settingsViewModel = fragment.settingsViewModel
        settingsViewModel.track(AnalyticsEvent.Logout)

        val authViewModel = fragment.authViewModel
        authViewModel.logout()
    }
}
