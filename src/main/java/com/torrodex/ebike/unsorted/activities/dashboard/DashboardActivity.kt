/*
 * Hosts the dashboard: a fragment container with a bottom navigation bar and a centre button whose
 * handlers are given this activity. Screens inside the container are swapped by replaceFragment
 * onto the back stack, while tour live display, the battery optimisation prompt and venture
 * details start as separate activities with intent extras. Starting live display first checks the
 * battery optimisation exemption, then asks the view model for a tour still in progress. The view
 * model's review event and review state are observed with this activity as lifecycle owner.
 */
package com.torrodex.ebike.unsorted.activities.dashboard

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.torrodex.coach.sportstrackingdata.dashboard2.DashboardActivityRef
import com.torrodex.coach.sportstrackingdata.dashboard2.DashboardClickListener
import com.torrodex.coach.sportstrackingdata.dashboard2.InjectableDashboardActivity
import com.torrodex.coach.sportstrackingdata.dashboard2.ReviewEventHandler
import com.torrodex.coach.sportstrackingdata.dashboard2.ReviewStateHandler
import com.torrodex.coach.sportstrackingdata.databinding.ActivityDashboardBinding
import com.torrodex.coach.sportstrackingdata.settings.DashboardFragment
import com.torrodex.coach.sportstrackingdata.permissions.isIgnoringBatteryOptimizations
import com.torrodex.coach.sportstrackingdata.tourdetail.TourDetailFragment
import com.torrodex.coach.sportstrackingdata.tours.ToursFragment
import com.torrodex.coach.sportstrackingdata.tournavigation.TourNavigationListener
import com.torrodex.coach.sportstrackingdata.tour.Tour
import com.torrodex.ebike.R
import com.torrodex.ebike.ui.ignorebatteryoptimizations.IgnoreBatteryOptimizationsActivity
import com.torrodex.ebike.ui.liveDisplayv2.TourLiveDisplayActivity
import com.torrodex.ebike.ui.livedisplay.LiveDisplayActivity
import com.torrodex.ebike.ui.venturedetail.VentureDetailsActivity
import com.torrodex.ebike.unsorted.viewmodels.dashboard.DashboardActivityViewModel
import kotlinx.coroutines.launch

class DashboardActivity : InjectableDashboardActivity(), TourNavigationListener {

    /**
     * Scoped to this activity by viewModels, so the same instance survives configuration changes.
     */
    val viewModel by viewModels<DashboardActivityViewModel>()

    /**
     * Set in onCreate; any access before then, such as setBarsVisible, throws.
     */
    lateinit var binding: ActivityDashboardBinding

    /**
     * The same view id that replaceFragment writes to directly.
     */
    override val containerId: Int = R.id.fragment_container_dashboard_activity

    companion object {
        /** The dashboard's request code; its dialog listeners read it, it starts nothing. */
        const val REQUEST_CODE: Int = 0
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDashboardBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.fabCenter.setOnClickListener(DashboardClickListener(this))
        binding.bottomNavigation.setOnItemSelectedListener(DashboardActivityRef(this))
        // Only on first creation; after recreation the fragment manager restores the back stack
        // itself.
        if (savedInstanceState == null){
            replaceFragment(DashboardFragment())
        }
        viewModel.collectActivityFlowOnViewModelCoroutine()
        viewModel.reviewEvent.observe(this, ReviewEventHandler(this))
        viewModel.reviewState.observe(this, ReviewStateHandler(this))
    }


    /**
     * Super may pop a back stack entry, but finish then closes the dashboard anyway, so one press
     * always leaves this activity.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }


    override fun replaceFragment(fragment: Fragment) {
        // Every swap, the first dashboard screen included, adds a back stack entry named by the
        // string "null"; commit runs asynchronously.
        with(supportFragmentManager.beginTransaction()) {
            setReorderingAllowed(true)
            addToBackStack("null")
            replace(R.id.fragment_container_dashboard_activity, fragment)
            commit()
        }
    }


    /** Shows the given screen in the dashboard container, on the back stack. */
    fun showFragment(targetScreenFragment: Fragment) = replaceFragment(targetScreenFragment)

    override fun showBars() {
        setBarsVisible(true)
    }


    override fun showMainFragment() {
        replaceFragment(ToursFragment())
    }

    override fun openGpxOrTour(gpxUri: Uri?, gpxName: String?, tour: Tour?) {
        replaceFragment(
            TourDetailFragment().apply {
                arguments = Bundle().apply {
                    // A file URI wins: with gpxUri set the tour is ignored, otherwise the tour,
                    // possibly null, goes under SELECTED_TOUR.
                    if (gpxUri != null) {
                        putParcelable("URI_GPX_FILE", gpxUri)
                        putString("NAME_GPX_FILE", gpxName)
                    } else {
                        putParcelable("SELECTED_TOUR", tour)
                    }
                }
            }
        )
        // The detail view runs without the bars; showBars brings them back.
        setBarsVisible(false)
    }


    override fun openLiveTour(tour: Tour?) {
        val bundle = Bundle().apply {
            putParcelable("SELECTED_TOUR", tour)
        }

        // A null tour still starts the activity, with a null SELECTED_TOUR extra.
        startActivity(Intent(this, TourLiveDisplayActivity::class.java).apply {
            putExtras(bundle)
        })
    }


    fun launchLiveDisplay() {
        // Example: with the exemption granted and no tour running, LiveDisplayActivity opens with
        // CLEAR_TOP, closing any activities above an existing instance; without the exemption only
        // the prompt screen opens.
        if (isIgnoringBatteryOptimizations(this)) {
            // lifecycleScope cancels the lookup if the activity is destroyed, so no activity is
            // started afterwards.
            lifecycleScope.launch {
                // Resume the live display of a tour that is still running, if any
                val tour = viewModel.getOngoingTour()
                if (tour != null) {
                    openLiveTour(tour)
                } else {
                    startActivity(
                        LiveDisplayActivity.IntentFactory.createIntent(
                            this@DashboardActivity,
                            false
                        )
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    )
                }
            }
        } else {
            startActivity(Intent(this, IgnoreBatteryOptimizationsActivity::class.java))
        }
    }


    /**
     * GONE also removes the views from layout, unlike INVISIBLE.
     */
    fun setBarsVisible(visible: Boolean) {
        if (visible) {
            binding.bottomNavigation.visibility = View.VISIBLE
            binding.fabCenter.visibility = View.VISIBLE
        } else {
            binding.bottomNavigation.visibility = View.GONE
            binding.fabCenter.visibility = View.GONE
        }
    }
    fun openVentureDetails(ventureId: String , ventureName: String , ventureDate: String, isVentureLocal: Boolean ){
        // These key strings are what the details screen has to read; renaming one here breaks that
        // link.
        val intent = Intent(this , VentureDetailsActivity::class.java ).apply {
            putExtra("ARGS_VENTURE_ID" , ventureId)
            putExtra("ARGS_VENTURE_NAME" , ventureName)
            putExtra("ARGS_VENTURE_DATE" , ventureDate)
            putExtra("ARGS_IS_VENTURE_LOCAL" , isVentureLocal)
        }
        startActivity(intent)
    }

    /**
     * Opens the details of a ride from the dashboard list; same extras as [openVentureDetails].
     */
    fun openActivityDetail(ventureId: String, ventureName: String, ventureDate: String, isVentureLocal: Boolean) {
        openVentureDetails(ventureId, ventureName, ventureDate, isVentureLocal)
    }

    /**
     * Brings back the live display of the ride that is being recorded, through the same checks
     * as starting one (battery optimisation, ongoing tour).
     */
    fun openOngoingVenture() {
        launchLiveDisplay()
    }

    /**
     * Called once the ride button's connection check found the bike connected.
     */
    fun startRide() {
        launchLiveDisplay()
    }
}
