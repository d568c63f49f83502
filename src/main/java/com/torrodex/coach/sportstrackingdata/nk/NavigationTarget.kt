/*
 * Two navigation outcomes: show the delete screen, or navigate nowhere.
 */
package com.torrodex.coach.sportstrackingdata.nk

sealed interface NavigationTarget {
    object ShowDeleteScreen : NavigationTarget
    object None : NavigationTarget
}
