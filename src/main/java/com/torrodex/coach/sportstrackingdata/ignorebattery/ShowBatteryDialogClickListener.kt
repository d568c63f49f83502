/*
 * Click handler that builds and shows a confirmation dialog about battery optimisation. Its
 * positive button is labelled common_deny and runs DenyBatteryDialogClickListener. The negative
 * button uses DismissDialogListener.
 */
package com.torrodex.coach.sportstrackingdata.ignorebattery

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.torrodex.ebike.R
import com.torrodex.ebike.ui.ignorebatteryoptimizations.IgnoreBatteryOptimizationsFragment

class ShowBatteryDialogClickListener(
    val fragment: IgnoreBatteryOptimizationsFragment
) : View.OnClickListener {

    override fun onClick(view: View?) {
        AlertDialog.Builder(fragment.requireContext()).run {
            setTitle(R.string.ignore_battery_optimisation_popup_title)
            setMessage(R.string.ignore_battery_optimisation_popup_description)
            setPositiveButton(R.string.common_deny, DenyBatteryDialogClickListener(fragment))
            setNegativeButton(android.R.string.cancel, DismissDialogListener())
            // run returns the AlertDialog built by create(), and show() is called on that same
            // dialog. A new builder and dialog are made on every click.
            create()
        }.show()
    }
}
