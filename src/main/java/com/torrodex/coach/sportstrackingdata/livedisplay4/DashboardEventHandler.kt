/*
 * Carries out each connecting-screen event: close shows the live display, help opens a help dialog
 * whose completion action is ConnectingModelLaunchLambda, and pairing replaces this activity with
 * the pairing screen.
 */
package com.torrodex.coach.sportstrackingdata.livedisplay4

import android.content.Intent
import com.torrodex.coach.sportstrackingdata.pairing5.LiveDisplayEvent
import com.torrodex.coach.sportstrackingdata.helppage2.HelpPageFragment
import com.torrodex.ebike.ui.livedisplay.LiveDisplayActivity
import com.torrodex.ebike.unsorted.activities.pairing.PairingActivity

/**
 * Reacts to the events of the connecting screen.
 */
internal class DashboardEventHandler(private val fragment: LiveDisplayConnectingFragment) : (LiveDisplayEvent) -> Unit {

    override fun invoke(event: LiveDisplayEvent) {
        when (event) {
            is LiveDisplayEvent.CloseEvent ->
                (fragment.activity as LiveDisplayActivity).showLiveDisplay()

            is LiveDisplayEvent.HelpEvent ->
                HelpPageFragment().also {
                    // The help dialog is shown on the activity's fragment manager under a fixed
                    // tag.
                    it.onActionCompleted = ConnectingModelLaunchLambda(fragment)
                }.show((fragment.activity as LiveDisplayActivity).supportFragmentManager, "HelpPageDashboardFragment")

            is LiveDisplayEvent.PairingEvent -> {
                // Starting pairing first and then finishing leaves pairing in place of this
                // activity; with no attached activity, both calls do nothing.
                fragment.activity?.startActivity(Intent(fragment.activity, PairingActivity::class.java))
                fragment.activity?.finish()
            }

            else -> Unit
        }
    }
}
