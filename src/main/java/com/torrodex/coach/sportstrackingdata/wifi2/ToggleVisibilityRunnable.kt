/*
 * Shows or hides the password screen's loading overlay; it uses GONE rather than INVISIBLE, so the
 * hidden overlay takes no layout space.
 */
package com.torrodex.coach.sportstrackingdata.wifi2

import android.view.View
import com.torrodex.connectedlocker.wifi.ui.activities.WifiPasswordActivity

class ToggleVisibilityRunnable
    (private val activity: WifiPasswordActivity, private val visible: Boolean) : Runnable {
    override fun run() {
        activity.binding.loadingLayout.overlay.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
