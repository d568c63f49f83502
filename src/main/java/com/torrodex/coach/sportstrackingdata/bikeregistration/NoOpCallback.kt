package com.torrodex.coach.sportstrackingdata.bikeregistration

import com.google.android.gms.tasks.OnCanceledListener

/**
 * A cancelled barcode scan leaves the registration screen as it is.
 */
class NoOpCallback : OnCanceledListener {
    /**
     * Returns Unit and touches no state, so cancelling has no effect.
     */
    override fun onCanceled() = Unit
}
