package com.torrodex.coach.sportstrackingdata.ui2

import android.content.Context
import android.graphics.drawable.Drawable
import com.torrodex.coach.sportstrackingdata.ui.networkStrengthDrawable as strengthDrawableOf
import com.torrodex.coach.sportstrackingdata.wifi.WifiNetwork

/**
 * The signal illustration of [network] (ui's networkStrengthDrawable in call form): null when the
 * signal is unavailable.
 */
internal fun networkStrengthDrawable(network: WifiNetwork, context: Context): Drawable? =
    network.strengthDrawableOf(context)
