package com.torrodex.coach.sportstrackingdata.screen

import androidx.navigation.NavDestination

/**
 * A navigation destination shown as a dialog fragment (the role of navigation-fragment's
 * DialogFragmentNavigator.Destination, which the served libraries lack).
 */
open class DialogFragmentHolder(navigatorName: String) : NavDestination(navigatorName)
