/*
 * Restarts loading in the fragment's view model and is passed as the retry action for Bluetooth
 * activation.
 */
package com.torrodex.coach.sportstrackingdata.livedisplay4

import com.torrodex.ebike.ui.livedisplay.LiveDisplayFragment

class ViewModelRetryLambda(private val fragment: LiveDisplayFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.startLoading()
    }
}
