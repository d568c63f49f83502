/*
 * Click handler that first records a help analytics event and then shows
 * RegisterBikeHelperFragment as a dialog on the host activity's fragment manager.
 */
package com.torrodex.coach.sportstrackingdata.bikeregistration

import android.view.View
import androidx.fragment.app.DialogFragment
import com.torrodex.coach.sportstrackingdata.analytics3.AnalyticsEvent
import com.torrodex.coach.sportstrackingdata.base.BaseActivity

class ShowRegistrationHelperClick(val fragment: BikeRegistrationFragment) : (View) -> Unit {

    override fun invoke(view: View) {
        fragment.trackEventUseCase.track(AnalyticsEvent.RegisterBikeHelp)
        val helperFragment: DialogFragment = RegisterBikeHelperFragment()
        // The tag lets the fragment manager find this dialog again later.
        helperFragment.show((fragment.activity as BaseActivity).supportFragmentManager, "BikeRegistrationHelperFragment")
    }
}
