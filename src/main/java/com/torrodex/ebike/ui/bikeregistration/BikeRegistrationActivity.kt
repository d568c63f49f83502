/*
 * Hosts the bike registration screen by inflating a shared fragment-container layout and, on a
 * fresh start, placing a BikeRegistrationFragment built from the launching intent's source string.
 */
package com.torrodex.ebike.ui.bikeregistration

import android.os.Bundle
import androidx.fragment.app.commit
import com.torrodex.coach.sportstrackingdata.bikeregistration.BikeRegistrationFragment
import com.torrodex.coach.sportstrackingdata.bikedetail.InjectableActivity
import com.torrodex.coach.sportstrackingdata.databinding.FragmentContainerBinding
import com.torrodex.ebike.R

class BikeRegistrationActivity : InjectableActivity() {

    override val containerId: Int = R.id.bike_registration_FragmentContainerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = FragmentContainerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Only on first creation, because after recreation the fragment manager restores the
        // existing fragment and replacing it would discard that state.
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                // The intent must carry the ARGS_BIKE_REGISTER_SOURCE string extra; if it is
                // absent, requireNotNull throws IllegalArgumentException with the given message.
                replace(
                    containerId,
                    BikeRegistrationFragment.newInstance(
                        requireNotNull(intent.getStringExtra("ARGS_BIKE_REGISTER_SOURCE")) { "Use .navigate() pattern" }
                    )
                )
            }
        }
    }
}
