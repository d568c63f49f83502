/*
 * Click listener that branches on index: 0 finishes listener as a WifiSuccessActivity, and any
 * other value passes listener and the view to n0.i. A listener of the wrong type throws
 * ClassCastException.
 */
package com.torrodex.coach.sportstrackingdata.wifi2

import android.view.View
import com.torrodex.connectedlocker.wifi.ui.activities.WifiSuccessActivity
import io.didomi.sdk.n0

internal class WifiClickListener(
    private val listener: Any,
    private val index: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (index) {
            0 -> (listener as WifiSuccessActivity).finish()
            else -> n0.i(listener as n0, v)
        }
    }
}
