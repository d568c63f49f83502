/*
 * Sets the equipment image to the drawable mapped from the selected bike's image value and leaves
 * it unchanged when no bike is selected.
 */
package com.torrodex.coach.sportstrackingdata.bikeconnection

import com.torrodex.coach.sportstrackingdata.bikes.BikeModel

class FetchBikeImageJob(private val fragment: DashboardEquipmentFragment) {

    suspend fun run() {
        with(fragment) {
            with(legacyPairingViewModel) {
                (getSelectedBike())?.let {
                    binding.equipmentTypeImage.setImageResource(BikeModel.drawableResFor(it.image))
                }
            }
        }
    }
}
