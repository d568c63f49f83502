/*
 * Shows the result screen after a bike is added or deleted. It picks its texts and action button
 * from the screen type that newInstance stores in its arguments. onViewCreated first asks the view
 * model to load, then looks up the paired bike in the view model's scope. The views are filled
 * only once that lookup finishes, fails or is cancelled, so selectedBike is settled before
 * showCompletionState reads it.
 */
package com.torrodex.coach.sportstrackingdata.pairing3

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import com.torrodex.coach.sportstrackingdata.bikes.BikeModel
import com.torrodex.coach.sportstrackingdata.databinding.DeviceCompletionBaseBinding
import com.torrodex.coach.sportstrackingdata.uiutils.setOnSafeClickListener
import com.torrodex.ebike.R
import com.torrodex.ebike.ui.pairing.viewmodel.PairingCompletionViewModel
import com.torrodex.ride.domain.common.bike.BikeItem
import java.io.Serializable
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

class PairingCompletionFragment : BaseFragment<DeviceCompletionBaseBinding>() {

    /**
     * Scoped to this fragment and left non-private because LaunchPairingObservers reads isLoading
     * and the bike repository through it.
     */
    val viewModel by viewModels<PairingCompletionViewModel>()

    override val layoutId: Int = R.layout.fragment_pairing_completion

    enum class ScreenType : Serializable {
        ADDED,
        DELETE
    }

    /**
     * Stays null when the lookup in onViewCreated fails, and then the name and icon views keep
     * whatever the layout gives them.
     */
    var selectedBike: BikeItem? = null

    private fun showCompletionState() {
        // requireArguments throws if the fragment has no arguments, and requireNotNull throws if
        // the screen type key is missing.
        val args = requireArguments()
        // The typed getSerializable overload only exists from API 33 on
        val type: Serializable = requireNotNull(
            if (Build.VERSION.SDK_INT >= 33) {
                args.getSerializable(ARGS_SCREEN_TYPE, Serializable::class.java)
            } else {
                args.getSerializable(ARGS_SCREEN_TYPE) as Serializable
            }
        )
        // Matches by enum identity, so a Serializable that is neither constant fills no view.
        when (type) {
            ScreenType.ADDED -> {
                binding.run {
                    titleText.text = resources.getString(R.string.pairing_success_title)
                    deviceCompletionContent.text = getString(R.string.pairing_success_description)
                    selectedBike?.apply {
                        nameText.text = this.name
                        iconImage.setImageResource(
                            BikeModel.drawableResFor(
                                this.image
                            )
                        )
                    }
                    actionButton.apply {
                        text = getString(R.string.pairing_success_register)
                        setOnSafeClickListener(PairingRetryClick(this@PairingCompletionFragment))
                    }
                }
            }

            ScreenType.DELETE -> {
                binding.run {
                    titleText.text = resources.getString(R.string.delete_equipment_success_title)
                    // The delete screen has no description line, so the text view is removed from
                    // the layout rather than left blank.
                    deviceCompletionContent.isGone = true
                    selectedBike?.apply {
                        nameText.text = this.name
                        iconImage.setImageResource(
                            BikeModel.drawableResFor(
                                this.image
                            )
                        )
                    }
                    actionButton.apply {
                        text = getString(R.string.button_close)
                        setOnSafeClickListener(PairingCompletionClick(this@PairingCompletionFragment))
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.run {
            loadCompletion()
            viewModelScope.launch {
                // Cancellation is rethrown so the job still ends as cancelled, while any other
                // failure only leaves the bike unset.
                selectedBike = try {
                    getSelectedBikeUseCases.findPairedBike()
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    null
                }
            }
                .invokeOnCompletion {
                    showCompletionState()
                }
        }

    }

    companion object {
        private const val ARGS_SCREEN_TYPE = "ARGS_SCREEN_TYPE"

        /**
         * Only this factory stores the screen type, so a fragment built any other way fails in
         * showCompletionState.
         */
        fun newInstance(screenType: ScreenType) = PairingCompletionFragment().apply {
            arguments = Bundle().apply { putSerializable(ARGS_SCREEN_TYPE, screenType) }
        }
    }
}
