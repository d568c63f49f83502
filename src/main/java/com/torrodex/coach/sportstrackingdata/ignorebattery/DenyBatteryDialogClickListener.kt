/*
 * Dialog button handler that records a deny analytics event through the fragment's view model. It
 * then calls loadSelectedTour in a coroutine tied to the fragment's lifecycle. The pressed button
 * index is not checked.
 */
package com.torrodex.coach.sportstrackingdata.ignorebattery

import android.content.DialogInterface
import androidx.lifecycle.lifecycleScope
import com.torrodex.coach.sportstrackingdata.analytics3.AnalyticsEvent
import com.torrodex.ebike.ui.ignorebatteryoptimizations.IgnoreBatteryOptimizationsFragment
import kotlinx.coroutines.launch

class DenyBatteryDialogClickListener(
    val fragment: IgnoreBatteryOptimizationsFragment
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        fragment.run {
            viewModel.track(AnalyticsEvent.IgnoreBatteryOptimizationDeny)
            // Because lifecycleScope is used, the load is cancelled once the fragment's lifecycle
            // is destroyed.
            lifecycleScope.launch { loadSelectedTour() }
        }
    }
}
