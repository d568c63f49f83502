package com.torrodex.coach.sportstrackingdata.bikelist

import android.view.View
import com.torrodex.coach.sportstrackingdata.base.BaseActivity

class DismissClickHandler(private val fragment: PairingBikeListFragment) : (View) -> Unit {
  /**
   * The activity must be a BaseActivity or the cast throws; this fragment itself is removed.
   */
  override fun invoke(view: View) {
    (fragment.activity as BaseActivity).removeFragment(fragment)
  }
}
