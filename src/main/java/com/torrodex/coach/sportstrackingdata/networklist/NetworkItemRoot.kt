package com.torrodex.coach.sportstrackingdata.networklist

import androidx.constraintlayout.widget.ConstraintLayout
import com.torrodex.coach.sportstrackingdata.viewbinding.WifiNetworkItemBinding

/**
 * The row's root layout, the view a network row is clicked on: the binding's root view.
 */
val WifiNetworkItemBinding.rootLayout: ConstraintLayout
    get() = rootView
