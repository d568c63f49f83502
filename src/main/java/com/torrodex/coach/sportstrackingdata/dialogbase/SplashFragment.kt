/*
 * Decides where the app goes after the splash screen. It reads a force-update JSON string from
 * remote config and compares its target version with the built-in version "2.5.6". If the remote
 * version is newer, the fragment swaps itself for ForceUpdateFragment, passing along the parsed
 * data. Otherwise it observes auth actions and, once the view is started, opens the dashboard,
 * pairing or auth activity and finishes the host activity.
 */
package com.torrodex.coach.sportstrackingdata.dialogbase

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.torrodex.coach.sportstrackingdata.logging.Logger
import com.torrodex.coach.sportstrackingdata.base.BaseActivity
import com.torrodex.coach.sportstrackingdata.preferences.MoshiProvider
import com.torrodex.coach.sportstrackingdata.remoteconfig.RemoteConfigRepository
import com.torrodex.coach.sportstrackingdata.databinding.SplashBindingBase
import com.torrodex.ebike.R
import com.torrodex.ebike.unsorted.activities.auth.AuthActivity
import com.torrodex.ebike.unsorted.activities.dashboard.DashboardActivity
import com.torrodex.ebike.unsorted.activities.pairing.PairingActivity
import com.torrodex.ebike.unsorted.viewmodels.authent.AuthViewModel
import com.torrodex.ebike.unsorted.viewmodels.splash.SplashViewModel
import com.torrodex.ride.data.preference.model.ForceUpdateData
import javax.inject.Inject

class SplashFragment : SheetFragmentBase<SplashBindingBase>() {

    /**
     * Scoped to the host activity, so other fragments of that activity that use activityViewModels
     * get this same instance.
     */
    val authViewModel by activityViewModels<AuthViewModel>()
    private val splashViewModel by viewModels<SplashViewModel>()

    override val layoutId: Int get() = R.layout.fragment_splash

    @Inject
    lateinit var remoteConfigRepository: RemoteConfigRepository

    /**
     * Set in onViewCreated: it stays null when the remote config value is empty and otherwise
     * holds the parsed JSON.
     */
    private var forceUpdateData: ForceUpdateData? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.versionText.text = "v" + "2.5.6"

        val forceUpdateJson = remoteConfigRepository.getString("force_update_prod")
        forceUpdateData = if (forceUpdateJson.isNotEmpty()) {
            MoshiProvider.moshi()
                .adapter(ForceUpdateData::class.java)
                .fromJson(forceUpdateJson) as ForceUpdateData
        } else {
            null
        }

        var needsUpdate = false
        // needsUpdate stays false when there is no force-update data, so a missing config never
        // blocks the user.
        forceUpdateData?.let { updateData ->

            val remoteParsedVersion = parseVersion(updateData.targetAppVersion)
            Logger.instance.verbose("version : ${updateData.targetAppVersion}")
            val currentParsedVersion = parseVersion("2.5.6")
            Logger.instance.verbose("version : 2.5.6")

            // An update is forced when the remote target version is newer than the installed one
            needsUpdate = remoteParsedVersion[0] > currentParsedVersion[0] ||
                    (remoteParsedVersion[0] == currentParsedVersion[0] && remoteParsedVersion[1] > currentParsedVersion[1]) ||
                    (remoteParsedVersion[0] == currentParsedVersion[0] && remoteParsedVersion[1] == currentParsedVersion[1] && remoteParsedVersion[2] > currentParsedVersion[2])
        }

        if(!needsUpdate) {
            authViewModel.authActionLiveEvent.observe(viewLifecycleOwner, AuthActionHandler(this))

            // Delays navigation until the view lifecycle reaches STARTED, so activities are not
            // started from a fragment that is not yet visible.
            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                navigateOnStart(this@SplashFragment)
            }
        }else{

            Logger.instance.verbose("update needed")
            // Always non-null here, because needsUpdate can only become true inside the earlier
            // let block.
            forceUpdateData?.let {
                (activity as BaseActivity).commitFragment(ForceUpdateFragment().apply {
                    val bundle = Bundle().apply {
                        putSerializable("ARGS_FORCE_UPDATE_DATA", it)
                    }
                    arguments = bundle
                })
            }
        }
    }

    /**
     * Expects major.minor.patch with an optional "-" suffix. Example: "3.1.4-beta" gives major 3;
     * the rest is "1.4-beta", giving minor 1 and patch 4. A non-numeric part throws
     * NumberFormatException.
     */
    private fun parseVersion(version: String): List<Int> {
        val parts = mutableListOf(0, 0, 0)
        parts[0] = Integer.parseInt(version.substringBefore("."))
        val remaining = version.substringAfter(".")
        parts[1] = Integer.parseInt(remaining.substringBefore("."))
        parts[2] = Integer.parseInt(remaining.substringAfter(".").substringBefore("-"))
        return parts
    }

    companion object {

        /**
         * Picks one of three routes. A complete profile with connectivity opens the dashboard. A
         * complete profile while offline opens pairing. An incomplete profile opens auth. Each
         * route finishes the host activity.
         */
        suspend fun navigateOnStart(fragment: SplashFragment) {
            fragment.run {
                if (authViewModel.isProfileComplete()) {
                    if (splashViewModel.connectivityRepository.isConnected()) {
                        Logger.instance.verbose("Go to dashboard")
                        authViewModel.observeAccessToken(viewLifecycleOwner)
                        with(activity as AppCompatActivity) {
                            startActivity(Intent(this@with, DashboardActivity::class.java))
                            finish()
                        }
                        return
                    }
                }

                // This point is reached only when the dashboard branch did not return, so a
                // complete profile here means there is no connection.
                if (authViewModel.isProfileComplete()) {
                    Logger.instance.verbose("Go to SetupDevice")
                    authViewModel.observeAccessToken(viewLifecycleOwner)
                    with(activity as BaseActivity) {
                        startActivity(Intent(this@with, PairingActivity::class.java))
                        finish()
                    }
                } else {
                    Logger.instance.verbose("Go to Authenticate")
                    with(activity as BaseActivity) {
                        startActivity(Intent(this@with, AuthActivity::class.java))
                        finish()
                    }
                }
            }
        }

        const val DEFAULT_FLAGS = 0

    }
}
