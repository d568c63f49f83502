/*
 * No-argument callback that asks the fragment's view model to show the satellite map type.
 */
package com.torrodex.coach.sportstrackingdata.venture3

import com.google.android.gms.maps.GoogleMap

class MapTypeSatelliteListener(private val fragment: VentureEnergyFragment) :
    () -> Unit {
    override fun invoke() {
        fragment.viewModel.setMapType(GoogleMap.MAP_TYPE_SATELLITE)
    }
}
