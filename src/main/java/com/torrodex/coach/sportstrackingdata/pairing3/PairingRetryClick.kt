/*
 * Handles the retry click by starting new pairing observers for the completion fragment in that
 * fragment's view model scope.
 */
package com.torrodex.coach.sportstrackingdata.pairing3

import android.view.View
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class PairingRetryClick(private val fragment: PairingCompletionFragment) : (View) -> Unit {

    override fun invoke(view: View) {
        with(fragment.viewModel) {
            viewModelScope.launch { LaunchPairingObservers(fragment).start() }
        }
    }
}
