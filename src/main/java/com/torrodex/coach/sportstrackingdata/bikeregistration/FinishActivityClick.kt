/*
 * Click handler that closes the fragment's host activity; that host must be a BaseActivity or the
 * cast throws.
 */
package com.torrodex.coach.sportstrackingdata.bikeregistration

import android.view.View
import com.torrodex.coach.sportstrackingdata.base.BaseActivity

class FinishActivityClick(val fragment: BikeRegistrationFragment) : (View) -> Unit {

    override fun invoke(view: View) {
        (fragment.activity as BaseActivity).finish()
    }
}
