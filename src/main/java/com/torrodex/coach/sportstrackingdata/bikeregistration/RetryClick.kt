/*
 * Click handler that sends the user back to the fragment's manual entry.
 */
package com.torrodex.coach.sportstrackingdata.bikeregistration

import android.view.View

class RetryClick(val fragment: BikeRegistrationFragment) : (View) -> Unit {

    override fun invoke(view: View) {
        fragment.showManualEntry()
    }
}
