package com.torrodex.coach.sportstrackingdata.bikeregistration

import android.view.View
import androidx.fragment.app.DialogFragment
import com.torrodex.coach.sportstrackingdata.analytics3.AnalyticsEvent
import com.torrodex.coach.sportstrackingdata.bases.BaseActivity

class ShowRegistrationHelperClick(val fragment: BikeRegistrationFragment) : (View) -> Unit {

    override fun invoke(view: View) {
        // The analytics event is logged before the helper dialog opens.
        fragment.analyticsUseCase.execute(AnalyticsEvent.RegisterBikeHelp.instance)
        val helperFragment: DialogFragment = RegisterBikeHelperFragment()
        // The tag lets the fragment manager find this dialog again.
        helperFragment.show((fragment.activity as BaseActivity).supportFragmentManager, "BikeRegistrationHelperFragment")
    }
}
