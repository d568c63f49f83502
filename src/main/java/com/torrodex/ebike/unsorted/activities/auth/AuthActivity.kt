/*
 * Hosts the sign-in flow: it inflates the auth layout and, on a first launch only, shows the intro
 * screen through the inherited replaceFragment.
 */
package com.torrodex.ebike.unsorted.activities.auth

import android.os.Bundle
import com.torrodex.coach.sportstrackingdata.auth.ContainerActivity
import com.torrodex.coach.sportstrackingdata.databinding.ActivityAuthBinding
import com.torrodex.coach.sportstrackingdata.fragment.IntroFragment
import com.torrodex.ebike.R

class AuthActivity : ContainerActivity() {

    override val containerId: Int = R.id.fragment_container_auth_activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityAuthBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Skipped on recreation, because the fragment manager restores the shown fragment itself.
        if (savedInstanceState == null) {
            replaceFragment(IntroFragment())
        }
    }
}
