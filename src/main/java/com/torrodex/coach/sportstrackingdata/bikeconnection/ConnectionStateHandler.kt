/*
 * Turns each LiveDisplayEvent into changes on DashboardEquipmentFragment: the visible card,
 * connection text and icon, buttons, click listener, snackbars and the root fragment's active
 * flag. The branches are coupled through fragment flags: pendingConnectedSnackbar is raised by
 * HelpEvent and Disconnected and consumed by CloseEvent, and isConnected decides whether
 * Disconnected shows the lost snackbar. A null or unlisted event changes nothing.
 */
package com.torrodex.coach.sportstrackingdata.bikeconnection

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.torrodex.coach.sportstrackingdata.analytics3.AnalyticsEvent
import com.torrodex.coach.sportstrackingdata.pairing5.LiveDisplayEvent
import com.torrodex.coach.sportstrackingdata.helppage2.HelpPageFragment
import com.torrodex.coach.sportstrackingdata.logging.Logger
import com.torrodex.coach.sportstrackingdata.uiutils.showSnackbar
import com.torrodex.ebike.R
import com.torrodex.ebike.unsorted.activities.dashboard.DashboardActivity
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Reacts to bike connection state events and updates the equipment card
 * accordingly.
 */
internal class ConnectionStateHandler(
    private val fragment: DashboardEquipmentFragment
) : Function1<LiveDisplayEvent?, Unit> {

    /**
     * Holds the collector launched by the last CloseEvent, so a repeated CloseEvent cancels it
     * first and this handler never runs two at once.
     */
    private var pairingStateJob: Job? = null

    override fun invoke(p1: LiveDisplayEvent?) {
        when (p1) {
            is LiveDisplayEvent.HelpEvent -> {
                // A HelpEvent is treated as a connect timeout: it records DeviceNotFound, shows
                // the disconnected state and opens the help page, whose completion runs
                // ReloadAction.
                Logger.instance.trace("Connection State : ConnectTimeout")
                val trackingViewModel = fragment.legacyPairingViewModel
                trackingViewModel.track(AnalyticsEvent.DeviceNotFound)
                fragment.showDisconnectedState()
                val helpPage = HelpPageFragment()
                val reloadAction = ReloadAction(fragment = fragment)
                helpPage.onActionCompleted = reloadAction
                helpPage.show(
                    (fragment.activity as DashboardActivity).supportFragmentManager,
                    "HelpPageDashboardFragment"
                )
                // Raised so the next CloseEvent announces the successful retry.
                fragment.pendingConnectedSnackbar = true
            }

            is LiveDisplayEvent.PairingEvent -> {
                Logger.instance
                    .trace("Connection State : NoDeviceFound")
                // Only the two cards are swapped here; buttons, text and flags are left as they
                // were.
                val noEquipmentCardItem = fragment.binding.noEquipmentCardItem
                noEquipmentCardItem.visibility = View.VISIBLE
                val equipmentCardItem = fragment.binding.equipmentCardItem
                equipmentCardItem.visibility = View.GONE
            }

            LiveDisplayEvent.CloseEvent -> {
                Logger.instance.info("Connection State : Connected")
                (fragment.legacyPairingViewModel)
                    .viewModelScope.launch {
                        PairingCompletionCoroutine(
                            fragment = fragment
                        ).run()
                    }
                val noEquipmentCardItem = fragment.binding.noEquipmentCardItem
                noEquipmentCardItem.visibility = View.GONE
                val equipmentCardItem = fragment.binding.equipmentCardItem
                equipmentCardItem.visibility = View.VISIBLE
                fragment.rootFragment.setActive(active = true)
                fragment.binding.connexionStateText.text =
                    fragment.getString(R.string.connexion_state_on_text)
                fragment.binding.connexionStateIcon
                    .setImageResource(R.drawable.ic_dot_state_on)
                fragment.binding.connectDeviceButton.visibility = View.GONE
                fragment.binding.updateAvailableButton.visibility = View.GONE
                fragment.binding.registerDeviceButton.visibility = View.GONE
                fragment.binding.connectScanningProgress.visibility = View.GONE
                // While an update is running, no new collector starts and any earlier one from
                // this handler keeps running; the new one stops with the fragment's view.
                if (!fragment.updateStarted) {
                    pairingStateJob?.cancel()
                    pairingStateJob = fragment.viewLifecycleOwner.lifecycleScope.launch {
                        CollectPairingStateJob(fragment = fragment).run()
                    }
                }
                // Shown only if a HelpEvent or Disconnected raised the flag since the last
                // CloseEvent, then cleared so it appears once per reconnection.
                if (fragment.pendingConnectedSnackbar) {
                    val string = fragment.getString(R.string.snackbar_connected)
                    fragment.showSnackbar(string)
                    fragment.pendingConnectedSnackbar = false
                }
                fragment.isConnected = false
                // Once connected, a card click opens the bike tab instead of reconnecting.
                fragment.binding.equipmentCardItem.setOnClickListener(
                    BikeTabClickListener(
                        fragment
                    )
                )
            }

            is LiveDisplayEvent.Disconnected -> {
                Logger.instance
                    .trace("Connection State : Disconnected")
                fragment.rootFragment.setActive(active = false)
                fragment.showDisconnectedState()
                // BondedDeviceChecker sets isConnected just before a bonded connect, so the lost
                // snackbar is skipped then; the reset below lets a later disconnect show it.
                if (!fragment.isConnected) {
                    val string = fragment.getString(R.string.snackbar_connexion_lost)
                    fragment.showSnackbar(string)
                }
                fragment.isConnected = false
                fragment.binding.equipmentCardItem
                    .setOnClickListener(ReconnectClickListener())
                fragment.pendingConnectedSnackbar = true
            }

            LiveDisplayEvent.DeviceConnectionNonEstablished -> {
                val logger: Logger.BroadcastTree = Logger.instance
                logger.trace("Connection State : DeviceConnectionNonEstablished")
                logger.verbose("onDeviceConnectionNonEstablished")
                // Unlike Disconnected, this leaves the card, flags and click listener unchanged.
                val string = fragment.getString(R.string.snackbar_connexion_lost)
                fragment.showSnackbar(string)
            }

            else -> {}
        }
    }
}
