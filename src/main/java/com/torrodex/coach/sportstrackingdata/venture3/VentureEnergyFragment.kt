/*
 * Shows a venture's energy summary with an embedded map, driven by a view model shared with the
 * host activity. Once the view exists, it requests the map asynchronously and forwards each
 * energyData update to a VentureEnergyStateObserver. A ready map is set up by the view model in
 * energy mode, and each resume asks the view model to track the energy event once.
 */
package com.torrodex.coach.sportstrackingdata.venture3

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.torrodex.coach.sportstrackingdata.analytics3.AnalyticsEvent
import com.torrodex.coach.sportstrackingdata.data.EnergyChart
import com.torrodex.coach.sportstrackingdata.crashreport.NonFatalExceptionLogger
import com.torrodex.coach.sportstrackingdata.databinding.VentureEnergySummaryBindingBase
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.torrodex.ebike.R
import com.torrodex.ebike.ui.RideApp
import com.torrodex.ebike.unsorted.viewmodels.ventures.VentureDetailsViewModel
import com.google.android.gms.maps.SupportMapFragment

class VentureEnergyFragment : VentureFragment<VentureEnergySummaryBindingBase>(), OnMapReadyCallback {
    /**
     * Scoped to the activity, so fragments of that activity using this type share one instance and
     * its last request.
     */
    val viewModel by activityViewModels<VentureDetailsViewModel>()

    private val layoutId = R.layout.venture_energy_fragment
    internal var mapLayerState: EnergyChart = EnergyChart(null)
    private lateinit var energyLayerProvider: NonFatalExceptionLogger

    /** The app's non-fatal logger, taken from the application on first use. */
    internal val logNonFatalExceptionUseCase: NonFatalExceptionLogger
        get() {
            // Caches the logger on first read; requireActivity throws if the fragment is not
            // attached at that moment.
            if (!::energyLayerProvider.isInitialized) {
                energyLayerProvider = (requireActivity().application as RideApp).logNonFatalExceptionUseCase
            }
            return energyLayerProvider
        }

    /** The page's binding, as the state observer reads it. */
    fun binding(): VentureEnergySummaryBindingBase = binding

    override fun onMapReady(map: GoogleMap) {
        with(viewModel) {
            setupMap(map, listOf(VentureDetailsViewModel.RideMode.ENERGY), false)
        }
    }

    override fun getLayoutResource(): Int {
        return layoutId
    }

    override fun onResume() {
        super.onResume()
        viewModel.trackOnce(AnalyticsEvent.ActivityEnergy)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The cast fails if the layout holds no SupportMapFragment under this id.
        with(childFragmentManager.findFragmentById(R.id.venture_energy_GoogleMap_fragment) as SupportMapFragment) {
            getMapAsync(this@VentureEnergyFragment)
        }

        val stateObserver = VentureEnergyStateObserver(this)

        with(viewModel.energyData) {
            // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so
            // updates do not reach a released binding.
            observe(viewLifecycleOwner) {
                with(stateObserver) {
                    invoke(it)
                }
            }

        }
    }

    companion object {
        @Suppress("MagicNumber")
        const val DEFAULT_VALUE = 0
    }
}
