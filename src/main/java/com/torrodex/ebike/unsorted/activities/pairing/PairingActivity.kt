/*
 * Shows the pairing screen: it inflates its layout, sets it as the content view, and on a fresh
 * start passes a new PairingFragment to addFragment.
 */
package com.torrodex.ebike.unsorted.activities.pairing

import android.os.Bundle
import com.torrodex.coach.sportstrackingdata.base.BaseContainerActivity
import com.torrodex.coach.sportstrackingdata.databinding.PairingActivityBinding
import com.torrodex.coach.sportstrackingdata.pairing3.PairingFragment
import com.torrodex.ebike.R

class PairingActivity : BaseContainerActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = PairingActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // On recreation savedInstanceState is non-null and the framework restores fragments
        // itself, so this check stops a second copy from being added.
        if (savedInstanceState == null)
            addFragment(PairingFragment())
    }

    override val containerId: Int = R.id.fragment_container_paring_activity
}
