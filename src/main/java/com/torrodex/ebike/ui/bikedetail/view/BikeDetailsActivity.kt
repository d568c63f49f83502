package com.torrodex.ebike.ui.bikedetail.view

import android.os.Bundle
import androidx.fragment.app.commit
import com.torrodex.coach.sportstrackingdata.bikedetail.BikeDetailFragment
import com.torrodex.coach.sportstrackingdata.bikedetail.InjectableActivity as BikeDetailsBaseActivity
import com.torrodex.coach.sportstrackingdata.databinding.FragmentContainersBinding
import com.torrodex.ebike.R

/**
 * Hosts the bike detail screen as a single fragment in the secondary container.
 */
internal class BikeDetailsActivity : BikeDetailsBaseActivity() {

    lateinit var binding: FragmentContainersBinding

    override val containerId = R.id.bike_details_FragmentContainerView

    /**
     * Called when the activity is starting.
     * This is where most initialization should go.
     * @param savedInstanceState If the activity is being re-initialized after previously being shut down then this
     * Bundle contains the data it most recently supplied in onSaveInstanceState(Bundle).
     * Note: Otherwise it is null
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentContainersBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Adds the fragment only on first creation; after recreation the fragment manager restores
        // the existing one, so adding again would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                add(binding.secondaryContainer.id, BikeDetailFragment(), null)
            }
        }
    }
}
