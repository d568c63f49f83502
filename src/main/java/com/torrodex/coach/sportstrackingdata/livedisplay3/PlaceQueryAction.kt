/*
 * No-argument callback that, each time it runs, builds a new PlaceLocation from null, label,
 * latitude and longitude and passes it to onPlaceClick.
 */
package com.torrodex.coach.sportstrackingdata.livedisplay3

import com.torrodex.coach.sportstrackingdata.place.PlaceLocation

class PlaceQueryAction(
    val onPlaceClick: (PlaceLocation) -> Unit,
    val label: String,
    val latitude : Double,
    val longitude: Double
) : () -> Unit {
    override fun invoke() {
        onPlaceClick.invoke(PlaceLocation(null, label, latitude, longitude))
    }
}
