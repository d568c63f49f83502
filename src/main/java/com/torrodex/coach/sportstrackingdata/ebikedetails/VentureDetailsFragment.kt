/*
 * Shows the details screen for one venture. It reads the arguments that newInstance stores, asks
 * the activity-scoped VentureDetailsViewModel to load that venture, and wires up a Google map, a
 * two-page tabbed pager and the top-bar actions. Renaming goes in a loop: the edit button opens a
 * dialog, a successful dismiss seen on EditVentureViewModel calls viewModel.rename, and the result
 * returns through ventureState, which either updates the title or shows an error popup. The map
 * arrives asynchronously through onMapReady after getMapAsync.
 */
package com.torrodex.coach.sportstrackingdata.ebikedetails

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import com.torrodex.coach.sportstrackingdata.venturename.EditVentureNameDialogFragment
import com.torrodex.coach.sportstrackingdata.editventurename.EditVentureViewModel
import com.torrodex.coach.sportstrackingdata.databinding.VentureDetailsFragmentBinding
import com.torrodex.coach.sportstrackingdata.ebikedetails.HiltFragment as ViewBindingFragment
import com.google.android.gms.maps.OnMapReadyCallback
import com.torrodex.coach.sportstrackingdata.uiutils.setOnSafeClickListener
import com.torrodex.ebike.R
import com.torrodex.ebike.unsorted.viewmodels.ventures.VentureDetailsState
import com.torrodex.ebike.unsorted.viewmodels.ventures.VentureDetailsViewModel
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.material.tabs.TabLayoutMediator

class VentureDetailsFragment : ViewBindingFragment<VentureDetailsFragmentBinding>(), OnMapReadyCallback {

    override val layoutId: Int = R.layout.venture_details_fragment

    private val ventureViewModelDelegate = activityViewModels<VentureDetailsViewModel>()
    val viewModel: VentureDetailsViewModel by ventureViewModelDelegate

    /**
     * Scoped to the activity, so it outlives this fragment's view. Its value is read only inside
     * onViewCreated.
     */
    private val renameViewModelDelegate = activityViewModels<EditVentureViewModel>()

    /**
     * Runs once the map requested in onViewCreated is ready. It hands the map to the view model
     * with both RIDE and ENERGY modes.
     */
    override fun onMapReady(map: GoogleMap) {
        viewModel.setupMap(
            map,
            listOf(VentureDetailsViewModel.RideMode.RIDE, VentureDetailsViewModel.RideMode.ENERGY),
            true,
        )
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only the id is mandatory. Without it, requireNotNull throws IllegalArgumentException
        // with this message. Name and date may be null, which leaves the title texts empty.
        val ventureIdStr = requireNotNull(requireArguments().getString(ARGS_VENTURE_ID)) { "Use .newInstance() pattern" }
        val ventureName = requireArguments().getString(ARGS_VENTURE_NAME)
        val ventureDate = requireArguments().getString(ARGS_VENTURE_DATE)
        // Defaults to false when the argument is absent.
        val isBleVenture = requireArguments().getBoolean(ARGS_IS_VENTURE_LOCAL, false)

        viewModel.loadVenture(ventureIdStr, isBleVenture)

        // The cast throws if the layout's child with this id is not a SupportMapFragment.
        val mapFragment =
            childFragmentManager.findFragmentById(R.id.venture_details_Fragment_google_map) as SupportMapFragment
        mapFragment.getMapAsync(this)

        // Top bar bindings
        binding.ventureDetailsImageViewBack.setOnSafeClickListener { activity?.finish() }
        binding.titleText.text = ventureName
        binding.subtitleText.text = ventureDate
        binding.ventureDetailsImageViewExitFullscreenMap.setOnSafeClickListener { viewModel.exitFullscreenMapEvent.postValue(null) }
        binding.ventureDetailsImageButtonEdit.setOnSafeClickListener {
            // Passes the title currently shown rather than the name from the arguments, so an
            // earlier rename is what the dialog edits.
            EditVentureNameDialogFragment.newInstance(ventureIdStr, binding.titleText.text.toString())
                .show(childFragmentManager, EditVentureNameDialogFragment::class.simpleName)
        }

        // Pagination bindings
        binding.viewPager.adapter = VentureDetailsPagerAdapter(this)
        TabLayoutMediator(binding.tabLayout, binding.viewPager, MapCallbackAdapter(this)).attach()

        viewModel.mapContainerVisible.observe(viewLifecycleOwner) { isVisible ->
            binding.ventureDetailsConstraintLayoutMapContainer.isVisible = isVisible
        }
        viewModel.mapType.observe(viewLifecycleOwner) { mapType ->
            binding.ventureDetailsMapLayersSelectionViewLayersType.selectMapType(mapType)
        }
        // These listeners only tell the view model. The selection view itself is updated back
        // through the mapType observer above.
        binding.ventureDetailsMapLayersSelectionViewLayersType.setMapTypeDefaultListener { viewModel.setMapType(GoogleMap.MAP_TYPE_NORMAL) }
        binding.ventureDetailsMapLayersSelectionViewLayersType.setMapTypeSatelliteListener { viewModel.setMapType(GoogleMap.MAP_TYPE_SATELLITE) }
        binding.ventureDetailsMapLayersSelectionViewLayersType.setMapTypeTerrainListener { viewModel.setMapType(GoogleMap.MAP_TYPE_TERRAIN) }
        binding.ventureDetailsImageViewLayers.setOnSafeClickListener { binding.ventureDetailsMapLayersSelectionViewLayersType.isVisible = true }

        binding.mapOverlayImage.setOnTouchListener(MapLayersTouchListener(this))

        viewModel.ventureState.observe(viewLifecycleOwner) { state ->
            if (state is VentureDetailsState.Success) {
                // Success replaces the argument title with the stored name, which is also how a
                // rename shows up.
                binding.titleText.text = state.name
            } else if (state == VentureDetailsState.RenameVentureError) {
                AlertDialog.Builder(requireContext())
                    .setTitle(requireContext().getString(R.string.activties_rename_error_popup_title))
                    .setMessage(requireContext().getString(R.string.activties_rename_error_popup_message))
                    .setPositiveButton(requireContext().getString(R.string.button_close), null)
                    .create()
                    .show()
            } else if (state == VentureDetailsState.ErrorNotInDatabase) {
                // A venture missing from the database closes the whole host activity, not just
                // this fragment.
                activity?.finish()
            }
        }

        // Renames only when the dialog was dismissed without an error, using the id and name
        // carried in that state.
        renameViewModelDelegate.value.state.observe(viewLifecycleOwner) { state ->
            if (state.dismiss && !state.error) viewModel.rename(state.ventureId, state.newName)
        }
    }

    companion object {
        private const val ARGS_VENTURE_ID = "ARGS_VENTURE_ID"
        private const val ARGS_VENTURE_NAME = "ARGS_VENTURE_NAME"
        private const val ARGS_VENTURE_DATE = "ARGS_VENTURE_DATE"
        private const val ARGS_IS_VENTURE_LOCAL = "ARGS_IS_VENTURE_LOCAL"

        /** The details page of one venture; the id is required, name and date fill the titles. */
        fun newInstance(ventureId: String, ventureName: String, ventureDate: String, isVentureLocal: Boolean) =
            VentureDetailsFragment().apply {
                arguments = Bundle().apply {
                    putString(ARGS_VENTURE_ID, ventureId)
                    putString(ARGS_VENTURE_NAME, ventureName)
                    putString(ARGS_VENTURE_DATE, ventureDate)
                    putBoolean(ARGS_IS_VENTURE_LOCAL, isVentureLocal)
                }
            }
    }
}
