/*
 * Hosts the ignore-battery-optimizations screen by inflating a container layout once and, on a
 * fresh start, putting an IgnoreBatteryOptimizationsFragment into its secondContainer view.
 */
package com.torrodex.ebike.ui.ignorebatteryoptimizations

import android.os.Bundle
import androidx.fragment.app.commit
import com.torrodex.coach.sportstrackingdata.databinding.ContainerWithRootContainerBinding
import com.torrodex.coach.sportstrackingdata.ignorebattery.BaseIgnoreBatteryActivity
import com.torrodex.ebike.R
import kotlin.LazyThreadSafetyMode.NONE

class IgnoreBatteryOptimizationsActivity : BaseIgnoreBatteryActivity() {

    override val containerId: Int = R.id.secondContainer

    /**
     * NONE skips locking, and this binding is read only from onCreate; inflation happens on the
     * first .value access.
     */
    private val bindingLazy = lazy(NONE) {
        val binding = ContainerWithRootContainerBinding.inflate(layoutInflater)
        binding
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(bindingLazy.value.root)
        // Skipped on recreation, so the restored fragment is kept rather than replaced.
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                replace(bindingLazy.value.secondContainer.id, IgnoreBatteryOptimizationsFragment.newInstance())
            }
        }
    }
}
