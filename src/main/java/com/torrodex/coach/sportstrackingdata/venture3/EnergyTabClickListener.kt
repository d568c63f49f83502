/*
 * Click handler that, whichever view was clicked, switches the fragment's view model to the energy
 * ride mode.
 */
package com.torrodex.coach.sportstrackingdata.venture3

import android.view.View
import com.torrodex.ebike.unsorted.viewmodels.ventures.VentureDetailsViewModel

class EnergyTabClickListener(private val fragment: VentureEnergyFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.viewModel.setRideMode(VentureDetailsViewModel.RideMode.ENERGY)
    }
}
