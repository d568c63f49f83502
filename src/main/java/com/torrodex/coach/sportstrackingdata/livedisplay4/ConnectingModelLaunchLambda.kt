/*
 * When invoked, launches ConnectingFlowCoroutine for the fragment's view model in that view
 * model's scope, on its ioDispatcher.
 */
package com.torrodex.coach.sportstrackingdata.livedisplay4

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class ConnectingModelLaunchLambda(private val fragment: LiveDisplayConnectingFragment) : () -> Unit {
    override fun invoke() {
        with(fragment.viewModel) {
            viewModelScope.launch(block = ConnectingFlowCoroutine(this), context = ioDispatcher)
        }
    }
}
