/*
 * Builds a screen of three stat cards (distance, inclination, time) and wires it to the view
 * model's LiveData. Each card starts with the same star outline icon and gets its own click
 * listener built from this activity. Two observers are registered, one for the card data and one
 * for the favorite stat, and observeFavoriteStat is called only after both are attached.
 */
package com.torrodex.ebike.ui.statistic

import android.os.Bundle
import androidx.activity.viewModels
import com.torrodex.coach.sportstrackingdata.activity.CloseClickListener
import com.torrodex.coach.sportstrackingdata.activity.DistanceClickListener
import com.torrodex.coach.sportstrackingdata.activity.FavoriteStarIconSetter
import com.torrodex.coach.sportstrackingdata.activity.InclinationClickListener
import com.torrodex.coach.sportstrackingdata.activity.InjectedActivity
import com.torrodex.coach.sportstrackingdata.activity.StatCardsBinder
import com.torrodex.coach.sportstrackingdata.activity.TimeClickListener
import com.torrodex.coach.sportstrackingdata.databinding.ActivitySelectFavoriteStatBinding
import com.torrodex.coach.sportstrackingdata.uiutils.setOnSafeClickListener
import com.torrodex.ebike.R
import com.torrodex.ebike.unsorted.viewmodels.dashboard.SelectFavoriteStatViewModel

class SelectFavoriteStatActivity : InjectedActivity() {
    /**
     * Assigned in onCreate before any listener or observer is registered, so they can read it
     * whenever they run.
     */
    internal lateinit var binding: ActivitySelectFavoriteStatBinding

    /**
     * Scoped to this activity by viewModels(), so the same instance survives configuration
     * changes.
     */
    internal val viewModel: SelectFavoriteStatViewModel by viewModels()

    /** No fragment is shown here; the content view is the container. */
    override val containerId: Int = android.R.id.content

    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        super.onBackPressed()

        // finish runs after the default back handling, so one back press always closes the screen.
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivitySelectFavoriteStatBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.toolbar.titleText.setText(R.string.statistics_title)

        binding.toolbar.backButton.setOnSafeClickListener(CloseClickListener(this))
        // The three cards share this outline icon until the favorite observer below receives a
        // value.
        binding.distanceStatCard.iconResource = R.drawable.ic_vtmn_star_line
        binding.inclinationStatCard.iconResource = R.drawable.ic_vtmn_star_line
        binding.timeStatCard.iconResource = R.drawable.ic_vtmn_star_line

        binding.distanceStatCard.setOnSafeClickListener(DistanceClickListener(this))
        binding.inclinationStatCard.setOnSafeClickListener(InclinationClickListener(this))
        binding.timeStatCard.setOnSafeClickListener(TimeClickListener(this))

        // Both observers use this activity as lifecycle owner, so they get updates only while it
        // is started and are removed on destroy.
        viewModel.statCardsSource.observe(this, StatCardsBinder(this))
        viewModel.favoriteStatSource.observe(this, FavoriteStarIconSetter(this))

        // Runs on every onCreate, including after recreation, unlike the fragment setup in the
        // venture screen.
        viewModel.observeFavoriteStat()
    }
}
