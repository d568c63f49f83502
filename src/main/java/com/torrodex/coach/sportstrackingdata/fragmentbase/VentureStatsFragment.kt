/*
 * Shows a venture's statistics list, equipment header and route map, all driven by a
 * VentureDetailsViewModel shared with the host activity. View setup wires the map controls and
 * layer choices to the view model, then observes its state. On success it fills the stat list and
 * header, while loading shows the progress bar. The error states show a retry panel that reloads
 * the details. The map arrives asynchronously through onMapReady, which hands it to the view model
 * to set up. The chosen map type lives in the view model and is mirrored back to the layer picker.
 */
package com.torrodex.coach.sportstrackingdata.fragmentbase

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.activityViewModels
import com.torrodex.coach.sportstrackingdata.analytics3.AnalyticsEvent
import com.torrodex.coach.sportstrackingdata.commonerror.showNoInternetError
import com.torrodex.coach.sportstrackingdata.commonerror.showUnknownError
import com.torrodex.coach.sportstrackingdata.databinding.MapFragmentBaseBinding
import com.google.android.gms.maps.OnMapReadyCallback
import com.torrodex.coach.sportstrackingdata.support2.SupportClickHandler
import com.torrodex.coach.sportstrackingdata.uiutils.setOnSafeClickListener
import com.torrodex.ebike.R
import com.torrodex.ebike.unsorted.viewmodels.ventures.VentureDetailsState
import com.torrodex.ebike.unsorted.viewmodels.ventures.VentureDetailsViewModel
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment

internal class VentureStatsFragment :
    BaseFragment<MapFragmentBaseBinding>(),
    OnMapReadyCallback {

    override val layoutId: Int
        get() = R.layout.venture_stats_fragment

    /**
     * Created with the fragment rather than its view, so its items outlive a view recreation until
     * the next Success state replaces them.
     */
    private val adapter = VentureStatsAdapter()

    /**
     * Scoped to the activity, so this is the same instance the host and sibling fragments use,
     * including its stored detailsId and detailsParams.
     */
    private val viewModel: VentureDetailsViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The cast throws if the layout has no SupportMapFragment under this id. getMapAsync later
        // calls back into onMapReady on this fragment.
        val supportMapFragment = childFragmentManager.findFragmentById(R.id.venture_stats_GoogleMap_fragment) as SupportMapFragment
        supportMapFragment.getMapAsync(this)
        binding.recyclerView.adapter = adapter

        binding.zoomInIcon.setOnSafeClickListener {
            viewModel.switchMode(VentureDetailsViewModel.RideMode.RIDE)
        }

        binding.layersSelectionView.setMapTypeDefaultListener {
            viewModel.setMapType(GoogleMap.MAP_TYPE_NORMAL)
        }

        binding.layersSelectionView.setMapTypeSatelliteListener {
            viewModel.setMapType(GoogleMap.MAP_TYPE_SATELLITE)
        }

        binding.layersSelectionView.setMapTypeTerrainListener {
            viewModel.setMapType(GoogleMap.MAP_TYPE_TERRAIN)
        }

        binding.zoomOutIcon.setOnClickListener(SupportClickHandler(this, 1))

        // Stops the scroll view from taking over gestures meant for the map.
        binding.locateIcon.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
                // Any touch on the locate icon, even a plain tap, first hides the layer picker.
                binding.layersSelectionView.visibility = View.GONE
                when (motionEvent.action) {
                    MotionEvent.ACTION_DOWN,
                    MotionEvent.ACTION_MOVE -> {
                        // While the finger is down or moving, the scroll view is told not to
                        // intercept the gesture. Returning false leaves the event unconsumed, so
                        // the icon's own touch handling still sees it.
                        binding.scrollView.requestDisallowInterceptTouchEvent(true)
                        return false
                    }
                    MotionEvent.ACTION_UP -> {
                        // Only ACTION_UP gives interception back to the scroll view. Every other
                        // action falls to the else branch and is consumed without restoring it.
                        binding.scrollView.requestDisallowInterceptTouchEvent(false)
                        return true
                    }
                    else -> {
                        return true
                    }
                }
            }
        })

        viewModel.state.observe(viewLifecycleOwner) { state ->
            binding.progressBar.visibility = View.GONE
            binding.layersPanel.commonErrorConstraintLayout.visibility = View.GONE

            when (state) {
                is VentureDetailsState.Success -> {
                    binding.scrollView.visibility = View.VISIBLE
                    binding.recyclerView.visibility = View.VISIBLE
                    setStatisticsVisible(true)
                    // The map card is hidden when locations is null or empty, for example a
                    // venture with no recorded points.
                    binding.mapCard.visibility = if (state.locations.isNullOrEmpty()) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }

                    // Rows are rebuilt wholesale from dataList, with each label resource resolved
                    // to a string here. notifyDataSetChanged then redraws every row.
                    adapter.items.clear()
                    adapter.items.addAll(state.dataList.map {
                        VentureStatsViewState(
                            iconRes = it.iconRes,
                            label = getString(it.label),
                            value = it.value
                        )
                    })
                    adapter.notifyDataSetChanged()
                    val ventureBikeDrawable =
                        try {
                            // getIdentifier looks up a drawable by the name held in equipmentImage
                            // and returns 0 when nothing matches. Both that case and a thrown
                            // lookup fall back to the small bike icon.
                            val pictureId = resources.getIdentifier(
                                state.equipmentImage,
                                "drawable",
                                requireContext().packageName
                            )
                            if (pictureId == 0) {
                                R.drawable.ic_bike_small
                            } else {
                                pictureId
                            }
                        } catch (e: Exception) {
                            R.drawable.ic_bike_small
                        }
                    binding.headerBinding.equipmentImageView.setImageResource(ventureBikeDrawable)
                    binding.headerBinding.equipmentNameText.text = state.equipmentName
                    binding.headerBinding.root.visibility =
                        if (state.equipmentIsVisible) View.VISIBLE else View.GONE
                }
                // Loading hides the scroll view behind the progress bar but keeps the title,
                // legend and zoom-in icon visible.
                VentureDetailsState.Loading -> {
                    binding.scrollView.visibility = View.GONE
                    binding.progressBar.visibility = View.VISIBLE
                    setStatisticsVisible(true)
                }
                // Both error states hide the statistics controls and show a retry panel in
                // layersPanel. Retry calls loadDetails again with the view model's current
                // detailsId and detailsParams.
                VentureDetailsState.Error -> {
                    binding.scrollView.visibility = View.GONE
                    setStatisticsVisible(false)
                    showUnknownError(requireContext(), binding.layersPanel) {
                        viewModel.loadDetails(viewModel.detailsId, viewModel.detailsParams)
                    }
                }
                VentureDetailsState.NoInternet -> {
                    binding.scrollView.visibility = View.GONE
                    setStatisticsVisible(false)
                    showNoInternetError(requireContext(), binding.layersPanel) {
                        viewModel.loadDetails(viewModel.detailsId, viewModel.detailsParams)
                    }
                }
                VentureDetailsState.RenameVentureError -> {
                    // DO NOTHING
                }
                // The host fragment closes the screen for a venture missing from the database.
                VentureDetailsState.ErrorNotInDatabase -> {}
            }
        }

        // Keeps the layer picker's selection in step with the view model's map type, including
        // changes made through the listeners above.
        viewModel.mapType.observe(viewLifecycleOwner) { mapType ->
            binding.layersSelectionView.selectMapType(mapType)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this screen logs the event again.
        viewModel.trackScreen(AnalyticsEvent.ActivityAnalysis)
    }

    /**
     * Called once the asynchronous map is ready. The view model takes over drawing and starts in
     * RIDE mode, the same mode the zoom-in icon switches to.
     */
    override fun onMapReady(map: GoogleMap) {
        viewModel.setupMap(
            map = map,
            initialModes = listOf(VentureDetailsViewModel.RideMode.RIDE),
            keepMapType = false
        )
    }

    /**
     * Shows or hides the title, legend and zoom-in icon together. Success and Loading show them,
     * while Error and NoInternet hide them.
     */
    private fun setStatisticsVisible(isVisible: Boolean) {
        binding.titleText.visibility = if (isVisible) View.VISIBLE else View.GONE
        binding.legendCard.visibility = if (isVisible) View.VISIBLE else View.GONE
        binding.zoomInIcon.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
