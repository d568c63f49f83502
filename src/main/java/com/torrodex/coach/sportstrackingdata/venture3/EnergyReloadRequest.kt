/*
 * Callback that reloads the fragment's view model using its last request and options.
 */
package com.torrodex.coach.sportstrackingdata.venture3

class EnergyReloadRequest(val fragment: VentureEnergyFragment) : () -> Unit {
    override fun invoke() {
        with(fragment.viewModel) {
            reload(lastRequest, lastRequestOptions)
        }
    }
}
