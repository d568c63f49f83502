/*
 * Opens the pairing help bottom sheet through the activity's support fragment manager when the
 * view is clicked. The cast fails unless the fragment's activity is a BaseActivity.
 */
package com.torrodex.coach.sportstrackingdata.bikelist

import android.view.View
import com.torrodex.coach.sportstrackingdata.base.BaseActivity
import com.torrodex.coach.sportstrackingdata.pairing3.PairingHelperBottomSheetFragment

class HelpClickHandler(private val fragment: PairingBikeListFragment) : (View) -> Unit {
  override fun invoke(view: View) {
    PairingHelperBottomSheetFragment.newInstance(PairingHelperBottomSheetFragment.HelperType.PAIRING_HELP)
      .show((fragment.activity as BaseActivity).supportFragmentManager, "PairingHelperBottomSheetFragment")
  }
}
