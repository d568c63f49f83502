/*
 * Sealed state type, so every implementation must sit in this module and package.
 */
package com.torrodex.coach.sportstrackingdata.bike5

sealed interface BikeState
