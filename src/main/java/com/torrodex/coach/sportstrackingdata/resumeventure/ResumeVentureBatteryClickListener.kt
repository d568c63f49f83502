/*
 * Resumes a paused venture on click, but only if the app is exempt from battery optimizations. If
 * it is, a coroutine in the fragment's lifecycle scope marks the activity state active and resumes
 * only when the state provider reports a pause. Otherwise it opens the screen that asks for the
 * exemption and changes no venture state.
 */
package com.torrodex.coach.sportstrackingdata.resumeventure

import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.torrodex.coach.sportstrackingdata.permissions.isIgnoringBatteryOptimizations
import com.torrodex.ebike.ui.ignorebatteryoptimizations.IgnoreBatteryOptimizationsActivity
import com.torrodex.ebike.ui.resumeventure.ResumeVentureFragment
import kotlinx.coroutines.launch

internal class ResumeVentureBatteryClickListener(
    private val fragment: ResumeVentureFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (fragment.requireContext().isIgnoringBatteryOptimizations()) {
            fragment.lifecycleScope.launch {
                fragment.viewModel.appStateProvider.toggleActivityState(true)
                if (fragment.viewModel.appStateProvider.isPaused()) {
                    fragment.viewModel.appStateProvider.resume()
                }
            }
        } else {
            fragment.requireContext()
                .startActivity(Intent(fragment.requireContext(), IgnoreBatteryOptimizationsActivity::class.java))
        }
    }
}
