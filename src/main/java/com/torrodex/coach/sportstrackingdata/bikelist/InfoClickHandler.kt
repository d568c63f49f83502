/*
 * Opens the support page from the pairing list fragment each time the view is clicked.
 */
package com.torrodex.coach.sportstrackingdata.bikelist

import android.view.View
import com.torrodex.coach.sportstrackingdata.uiutils.openSupportPage

class InfoClickHandler(private val fragment: PairingBikeListFragment) : (View) -> Unit {
  override fun invoke(view: View) {
    fragment.openSupportPage()
  }
}
