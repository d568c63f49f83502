/*
 * Callback object that, when invoked, passes place.copy() to onPlaceClick; usable wherever a
 * no-argument lambda fits.
 */
package com.torrodex.coach.sportstrackingdata.livedisplay3

import com.torrodex.coach.sportstrackingdata.place.PlaceLocation

class PlaceClickAction(
    val onPlaceClick: (PlaceLocation) -> Unit,
    val place: PlaceLocation
) : () -> Unit {
    override fun invoke() {
        onPlaceClick.invoke(place.copy())
    }
}
