/*
 * Handles a click according to type: 0 moves from the welcome screen to the networks screen, and
 * any other type passes target, cast to n0, and the view to n0.m.
 */
package com.torrodex.coach.sportstrackingdata.wifi2

import android.content.Intent
import android.view.View
import com.torrodex.connectedlocker.wifi.ui.activities.WifiNetworksActivity
import com.torrodex.connectedlocker.wifi.ui.activities.WifiWelcomeActivity
import io.didomi.sdk.n0

class WelcomeNextClickListener
    (private val target: Any, private val type: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                val activity = target as WifiWelcomeActivity
                val intent = Intent(activity, WifiNetworksActivity::class.java)
                activity.startActivity(intent)
                // Finishing removes the welcome screen from the back stack.
                activity.finish()
            }
            else -> n0.m(target as n0, view)
        }
    }
}
