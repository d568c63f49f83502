/*
 * Cancel-button click: stops the view model's selection timer if one is set, then has the host
 * activity, which must be a BaseActivity, remove the scan fragment.
 */
package com.torrodex.coach.sportstrackingdata.scan

import android.view.View
import com.torrodex.coach.sportstrackingdata.base.BaseActivity

class CancelClickAction(
    private val fragment: ScanDeviceFragment
) : (View) -> Unit {

    override fun invoke(view: View) {
        fragment.apply {
            viewModel.apply {
                onSelectedTimer?.cancel(null)
            }
            activity.run {
                this as BaseActivity
                removeFragment(fragment)
            }
        }
    }
}
