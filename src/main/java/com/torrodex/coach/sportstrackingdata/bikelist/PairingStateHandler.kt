/*
 * Applies one pairing list state to the fragment. It always gives the bike list to the adapter,
 * then separately opens the tutorial and shows an error snackbar when their flags are set, so one
 * state can trigger both.
 */
package com.torrodex.coach.sportstrackingdata.bikelist

import com.torrodex.coach.sportstrackingdata.base.BaseActivity
import com.torrodex.coach.sportstrackingdata.pairing3.PairingTutorialFragment
import com.torrodex.coach.sportstrackingdata.pairinglist.PairingBikeListState
import com.torrodex.coach.sportstrackingdata.uiutils.showSnackbar
import com.torrodex.ebike.R

class PairingStateHandler(private val fragment: PairingBikeListFragment) :
  (PairingBikeListState) -> Unit {
  override fun invoke(state: PairingBikeListState) {
    with(fragment) {
      // The cast requires the recycler view to already hold a BikeListAdapter when the first state
      // arrives.
      with(binding.recyclerView.adapter as BikeListAdapter) {
        submitList(state.bikeList)
      }
      if (state.showPairingTutorialFragment) {
        (activity as BaseActivity).replaceFragment(PairingTutorialFragment())
      }
      if (state.isErrorFetchingBikes) {
        val snackBarText = getString(R.string.settings_export_user_data_fail)
        this.showSnackbar(snackBarText)
      }
    }
  }
}
