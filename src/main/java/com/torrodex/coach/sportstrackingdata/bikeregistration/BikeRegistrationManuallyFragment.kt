/*
 * Collects a bike code from four text fields and saves it onto the selected bike before pairing.
 * Each field gets an ApicCodeTextWatcher that moves focus along the chain and rebuilds apicCode by
 * joining the fields in the order second, fourth, third, first. The register button is enabled
 * only while that join is exactly 10 characters.
 */
package com.torrodex.coach.sportstrackingdata.bikeregistration

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import com.torrodex.coach.sportstrackingdata.databinding.CodeEntryBaseBinding
import com.torrodex.coach.sportstrackingdata.uiutils.setOnSafeClickListener
import com.torrodex.ebike.R
import com.torrodex.ebike.ui.pairing.viewmodel.LegacyPairingViewModel
import kotlinx.coroutines.launch

class BikeRegistrationManuallyFragment : BaseBindingFragment<CodeEntryBaseBinding>() {

    override val layoutId: Int = R.layout.bike_registration_manually_fragment

    private val viewModel: LegacyPairingViewModel by activityViewModels()

    /**
     * Written only by the watchers: it holds the uppercased join while it is 10 characters long
     * and is cleared to empty otherwise. It is read when register is clicked.
     */
    var apicCode = ""

    companion object {
        /**
         * Key for the argument read in the register handler, which throws IllegalArgumentException
         * if the argument is absent.
         */
        const val ARGS_BIKE_REGISTER_SOURCE = "ARGS_BIKE_REGISTER_SOURCE"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.registrationBikeManuallyButtonBack.setOnSafeClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }


        // Focus moves second, fourth, third, first, the same order the watcher uses to join the
        // code. firstCodeField has no next field, so filling it leaves focus where it is.
        binding.secondCodeField.addTextChangedListener(
            ApicCodeTextWatcher(
                fragment = this,
                currentField = binding.secondCodeField,
                nextField = binding.fourthCodeField
            )
        )

        binding.fourthCodeField.addTextChangedListener(
            ApicCodeTextWatcher(
                fragment = this,
                currentField = binding.fourthCodeField,
                nextField = binding.thirdCodeField
            )
        )

        binding.thirdCodeField.addTextChangedListener(
            ApicCodeTextWatcher(
                fragment = this,
                currentField = binding.thirdCodeField,
                nextField = binding.firstCodeField
            )
        )

        binding.firstCodeField.addTextChangedListener(
            ApicCodeTextWatcher(
                fragment = this,
                currentField = binding.firstCodeField,
                nextField = null
            )
        )

        binding.registrationBikeManuallyButtonRegister.setOnSafeClickListener {
            viewModel.viewModelScope.launch {
                viewModel.getSelectedBike()?.let { bikeItem ->
                    bikeItem.apicCode = apicCode
                    viewModel.saveBike(bikeItem)
                }
            }.invokeOnCompletion {
                activity?.supportFragmentManager?.let { fragmentManager ->
                    val fragmentTransaction = fragmentManager.beginTransaction()

                    // This is checked only after the save has finished, so a missing argument
                    // throws after the bike has already been stored.
                    val bikeRegisterSource = requireArguments().getString(ARGS_BIKE_REGISTER_SOURCE)
                        ?: throw IllegalArgumentException("Use .newInstance() pattern")
                    // adds the pairing fragment to the container
                    fragmentTransaction.add(
                        R.id.bike_registration_FragmentContainerView,
                        LegacyPairingFragment.newInstance(bikeRegisterSource)

                    )
                    fragmentTransaction.commit()

                }
            }
        }

    }
}
