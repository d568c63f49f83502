package com.torrodex.coach.sportstrackingdata.bikelist

import android.view.View
import com.torrodex.coach.sportstrackingdata.base.BaseActivity

class DismissClickHandler(private val fragment: PairingBikeListFragment) : (View) -> Unit {
  /**
   * The activity must be a BaseActivity or the cast throws; this fragment itself is added.
   */
  override fun invoke(view: View) {
    (fragment.activity as BaseActivity).addFragment(fragment)
  }
}
