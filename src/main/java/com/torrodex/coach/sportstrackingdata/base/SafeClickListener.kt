/*
 * Passes a click on only if at least 1000 ms of elapsed real time have passed since the last one
 * it passed on. Dropped clicks do not restart the wait, so clicks at t, t+600 and t+1100 ms pass
 * the first and third.
 */
package com.torrodex.coach.sportstrackingdata.base

import android.os.SystemClock
import android.view.View

class SafeClickListener(private val onSafeCLick: (View) -> Unit) : View.OnClickListener {

    private val debounceIntervalMs = 1000
    private var lastClickTime: Long = 0

    override fun onClick(v: View) {
        if ((SystemClock.elapsedRealtime() - lastClickTime) < debounceIntervalMs) return
        lastClickTime = SystemClock.elapsedRealtime()
        onSafeCLick(v)
    }
}
