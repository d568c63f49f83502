/*
 * Handles a click according to type: 0 closes the welcome screen, and any other type passes
 * target, cast to n0, and the view to n0.q.
 */
package com.torrodex.coach.sportstrackingdata.wifi2

import android.view.View
import com.torrodex.connectedlocker.wifi.ui.activities.WifiWelcomeActivity
import io.didomi.sdk.n0

class WelcomeFinishClickListener
    (private val target: Any, private val type: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> (target as WifiWelcomeActivity).finish()
            else -> n0.q(target as n0, view)
        }
    }
}
