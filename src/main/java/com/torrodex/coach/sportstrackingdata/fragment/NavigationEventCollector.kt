/*
 * Reacts to auth events. On AuthComplete, it starts observing the access token, then opens pairing
 * or the dashboard and finishes the host activity. On Loading, it launches the profile-completion
 * screen through the fragment's activity launcher. All other events and destinations are ignored.
 */
package com.torrodex.coach.sportstrackingdata.fragment

import android.content.Intent
import com.torrodex.coach.sportstrackingdata.base.BaseActivity
import com.torrodex.ebike.unsorted.activities.dashboard.DashboardActivity
import com.torrodex.ebike.unsorted.activities.pairing.PairingActivity
import com.torrodex.ebike.unsorted.viewmodels.authent.AuthViewModel
import com.torrodex.login.ui.SDKCompleteProfileActivity
import kotlinx.coroutines.flow.FlowCollector

class NavigationEventCollector(val fragment: IntroFragment) : FlowCollector<AuthViewModel.AuthEvent> {
    @Suppress("WHEN_ENUM_CAN_BE_NULL_IN_JAVA")
    override suspend fun emit(value: AuthViewModel.AuthEvent) {
        when (value) {
            is AuthViewModel.AuthEvent.AuthComplete -> {
                // This runs before the destination check, so it happens even when the destination
                // is ignored.
                fragment.authViewModel.observeAccessToken(fragment.viewLifecycleOwner)
                when (value.destination) {
                    // The cast throws if the host is not a BaseActivity. finish() ends the intro
                    // activity, so Back does not return to it.
                    AuthViewModel.Destination.SETUP_DEVICE -> (fragment.activity as BaseActivity).apply {
                        startActivity(Intent(this, PairingActivity::class.java))
                        finish()
                    }

                    AuthViewModel.Destination.DASHBOARD -> (fragment.activity as BaseActivity).apply {
                        startActivity(Intent(this, DashboardActivity::class.java))
                        finish()
                    }

                    else -> {}
                }
            }

            is AuthViewModel.AuthEvent.Loading ->
                fragment.activityLauncher.launch(Intent(fragment.requireActivity(), SDKCompleteProfileActivity::class.java))

            else -> {}
        }
    }
}
