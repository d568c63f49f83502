package com.torrodex.coach.sportstrackingdata.display

import android.content.Context
import android.graphics.drawable.Drawable
import com.torrodex.coach.sportstrackingdata.ui.networkStrengthDrawable as strengthDrawable
import com.torrodex.coach.sportstrackingdata.wifi.WifiNetwork

/**
 * The signal-strength illustration of [network] (ui's networkStrengthDrawable in call form); null
 * when the signal is unavailable.
 */
fun networkStrengthDrawable(network: WifiNetwork, context: Context): Drawable? =
    network.strengthDrawable(context)
