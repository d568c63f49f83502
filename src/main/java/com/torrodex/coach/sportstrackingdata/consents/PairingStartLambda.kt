package com.torrodex.coach.sportstrackingdata.consents

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Starts a legacy device pairing with the fragment's consents on the pairing view model's scope. */
internal class PairingStartLambda(private val fragment: ConsentsFragment) : suspend (CoroutineScope) -> Unit {

    /**
     * The given scope is not used; pairing runs on the view model's own scope, so it outlives the
     * caller.
     */
    override suspend operator fun invoke(scope: CoroutineScope) {
        fragment.legacyPairingViewModel.value.apply {
            viewModelScope.launch { startPairing(fragment.consents) }
        }
    }
}
