/*
 * Hosts the device scan screen, following the same steps as the pairing activity: it inflates a
 * root layout binding, sets it as content and, on a fresh start, adds a ScanDeviceFragment.
 */
package com.torrodex.ebike.unsorted.activities.pairing

import android.os.Bundle
import com.torrodex.coach.sportstrackingdata.base.BaseContainerActivity as ScanBaseActivity
import com.torrodex.coach.sportstrackingdata.databinding.ConstraintRootBinding
import com.torrodex.coach.sportstrackingdata.scan.ScanDeviceFragment
import com.torrodex.ebike.R

class ScanActivity : ScanBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ConstraintRootBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The fragment is added only on a first creation, so the restored one is not duplicated
        // after rotation or process recreation.
        if (savedInstanceState == null)
            addFragment(ScanDeviceFragment())
    }

    override val containerId: Int = R.id.fragment_container_scan_activity
}
