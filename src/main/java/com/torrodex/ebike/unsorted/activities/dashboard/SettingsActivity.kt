/*
 * Hosts account settings: it inflates the settings layout and, on first creation, hands the
 * account settings fragment to the inherited commitFragment.
 */
package com.torrodex.ebike.unsorted.activities.dashboard

import android.os.Bundle
import com.torrodex.coach.sportstrackingdata.databinding.ActivitySettingsBinding
import com.torrodex.coach.sportstrackingdata.dashboard2.InjectableSettingsActivity
import com.torrodex.coach.sportstrackingdata.settings.AccountSettingsFragment
import com.torrodex.ebike.R

class SettingsActivity : InjectableSettingsActivity() {

    override val containerId: Int = R.id.fragment_container_settings_activity


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivitySettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Guarded so that a recreated activity keeps its restored fragment instead of committing a
        // second one.
        if (savedInstanceState == null) {
            commitFragment(AccountSettingsFragment())
        }
    }
}
