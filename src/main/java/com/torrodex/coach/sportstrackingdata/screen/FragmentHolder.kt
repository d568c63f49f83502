package com.torrodex.coach.sportstrackingdata.screen

import androidx.navigation.NavDestination

/**
 * A navigation destination shown as a fragment (the role of navigation-fragment's
 * FragmentNavigator.Destination, which the served libraries lack); named after its fragment class.
 */
open class FragmentHolder(navigatorName: String) : NavDestination(navigatorName)
