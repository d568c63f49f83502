/*
 * Shows a bike's details. The fragment fills an info list and toggles its views from the bike view
 * model's UI state, and opens pairing from a button. It passes a confirmed rename from the
 * activity-scoped popup view model back to the bike view model as a RenameBike action. The Idle
 * action sent at the end starts the flow once both observers are attached.
 */
package com.torrodex.coach.sportstrackingdata.bikedetail

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.torrodex.coach.sportstrackingdata.bikedetail2.BikeAction
import com.torrodex.coach.sportstrackingdata.databinding.BikeDetailBinding
import com.torrodex.coach.sportstrackingdata.uiutils.setOnSafeClickListener
import com.torrodex.ebike.R
import com.torrodex.ebike.ui.bikedetail.viewmodel.BikeDetailViewModel
import com.torrodex.ebike.ui.bikedetail.viewmodel.EditBikeNamePopupViewModel
import com.torrodex.ebike.unsorted.activities.pairing.PairingActivity

class BikeDetailFragment : BaseFragment() {

    private val bikeDetailViewModel by viewModels<BikeDetailViewModel>()
    /**
     * Scoped to the activity, so every fragment of the same activity that asks for this type
     * shares one instance and its state.
     */
    private val editBikeNameViewModel by activityViewModels<EditBikeNamePopupViewModel>()

    internal lateinit var binding: BikeDetailBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The root is inflated against the container without being attached, because the fragment
        // manager attaches the view that onCreateView returns.
        binding = BikeDetailBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.rvBikeInfo.adapter = BikeInfoAdapter()
        binding.pairDevice.setOnSafeClickListener {
            editBikeNameViewModel.pairButtonClicked()
            activity?.startActivity(Intent(activity, PairingActivity::class.java))
        }

        with(bikeDetailViewModel) {
            uiStateLiveData.observe(viewLifecycleOwner) { uiState ->
                with(binding) {
                    toolbarTitle.text = uiState.bikeTitle
                    // The click listener is set again on every state emission, and each time it
                    // replaces the previous one.
                    ivEditBikeName.setOnSafeClickListener {
                        editBikeNameViewModel.showEditBikeNamePopup()
                        ShowEditBikeNameLambda(this@BikeDetailFragment)(it)
                    }
                    progressBar.isVisible = uiState.isLoading
                    (rvBikeInfo.adapter as BikeInfoAdapter).submitList(uiState.bikeInfoList)

                    // Without a paired device the empty-state card replaces the bike info
                    if (!uiState.isDevicePaired) {
                        // The unpaired case hides the spinner whatever isLoading says, and swaps
                        // the bike title set above for a fixed string.
                        ivEditBikeName.isGone = true
                        progressBar.isGone = true
                        toolbarTitle.text = getString(R.string.bike_ID_bike_title)
                        noEquipmentCardItem.isVisible = true
                        rvBikeInfo.isGone = true
                        ivEditBikeName.isGone = true
                    } else {
                        // The views keep their visibility between emissions, so this branch must
                        // show again what the unpaired branch hid.
                        ivEditBikeName.isVisible = true
                        rvBikeInfo.isVisible = true
                        noEquipmentCardItem.isGone = true
                    }
                }
            }
        }

        with(editBikeNameViewModel) {
            uiStateLiveData.observe(viewLifecycleOwner) { uiState ->
                if (uiState.dismiss && !uiState.error) {
                    // A rename is sent only for a popup state that is dismissed and has no error;
                    // for example, dismiss=true with error=false sends newName.
                    bikeDetailViewModel.handleAction(BikeAction.RenameBike(uiState.newName))
                }
            }
        }

        // This is sent after both observers are registered, so the state it produces is delivered
        // to them.
        bikeDetailViewModel.handleAction(BikeAction.Idle)
    }
}
