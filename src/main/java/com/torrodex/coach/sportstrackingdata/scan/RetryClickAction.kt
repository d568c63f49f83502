/*
 * Retry-button click that only opens the fragment's help dialog.
 */
package com.torrodex.coach.sportstrackingdata.scan

import android.view.View

class RetryClickAction(
    private val fragment: ScanDeviceFragment
) : (View) -> Unit {

    override fun invoke(view: View) {
        fragment.showHelpDialog()
    }
}
