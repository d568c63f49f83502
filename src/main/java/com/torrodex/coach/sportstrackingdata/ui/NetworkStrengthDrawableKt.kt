/*
 * Maps a Wi-Fi network's signal strength to its illustration drawable.
 */
package com.torrodex.coach.sportstrackingdata.ui

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.torrodex.coach.sportstrackingdata.wifi.WifiNetwork
import com.torrodex.ebike.R

/**
 * The when has no else, so each SignalStrength constant needs a branch; UNAVAILABLE yields no
 * drawable at all.
 */
internal fun WifiNetwork.networkStrengthDrawable(context: Context): Drawable? {
    return when (this.signalStrength) {
        WifiNetwork.SignalStrength.LOW -> ContextCompat.getDrawable(
            context,
            R.drawable.illustration_network_strength_low
        )
        WifiNetwork.SignalStrength.MEDIUM -> ContextCompat.getDrawable(
            context,
            R.drawable.illustration_network_strength_medium
        )
        WifiNetwork.SignalStrength.STRONG -> ContextCompat.getDrawable(
            context,
            R.drawable.illustration_network_strength_strong
        )
        WifiNetwork.SignalStrength.UNAVAILABLE -> null
    }
}
