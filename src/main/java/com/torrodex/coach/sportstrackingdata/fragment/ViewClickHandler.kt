/*
 * Click handler that opens the support page from the intro fragment and ignores the clicked view.
 */
package com.torrodex.coach.sportstrackingdata.fragment

import android.view.View
import com.torrodex.coach.sportstrackingdata.uiutils.openSupportPage

class ViewClickHandler(val fragment: IntroFragment) : Function1<View, Unit> {
    override fun invoke(it: View) {
        fragment.openSupportPage()
    }
}
