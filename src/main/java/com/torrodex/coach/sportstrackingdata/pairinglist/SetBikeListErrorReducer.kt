/*
 * Ignores the incoming state and returns an empty bike list marked as a fetch error.
 */
package com.torrodex.coach.sportstrackingdata.pairinglist

object SetBikeListErrorReducer : (PairingBikeListState) -> PairingBikeListState {
    override fun invoke(state: PairingBikeListState) =
        PairingBikeListState(emptyList(), false, true)
}
