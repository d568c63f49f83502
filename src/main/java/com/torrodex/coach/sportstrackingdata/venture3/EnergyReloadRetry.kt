/*
 * Retry callback that repeats the view model's last reload with the same request and options.
 */
package com.torrodex.coach.sportstrackingdata.venture3

class EnergyReloadRetry(val fragment: VentureEnergyFragment) : () -> Unit {
    override fun invoke() {
        with(fragment.viewModel) {
            reload(lastRequest, lastRequestOptions)
        }
    }
}
