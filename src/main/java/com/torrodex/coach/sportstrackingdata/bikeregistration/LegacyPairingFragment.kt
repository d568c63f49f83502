package com.torrodex.coach.sportstrackingdata.bikeregistration

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.torrodex.coach.sportstrackingdata.base.BaseActivity
import com.torrodex.coach.sportstrackingdata.databinding.BikeRegistrationLoadingBaseBinding
import com.torrodex.ebike.R
import com.torrodex.ebike.ui.pairing.viewmodel.LegacyPairingViewModel
import com.torrodex.ride.domain.common.bike.BikeItem
import kotlinx.coroutines.launch
import java.util.Timer

class LegacyPairingFragment : InjectableBindingFragment<BikeRegistrationLoadingBaseBinding>() {

    companion object {
        const val DEFAULT_ID = 0

        /**
         * source tells ReturnToSourceTask where to go once the bike is registered.
         */
        fun newInstance(source: String) = LegacyPairingFragment().apply {
            arguments = Bundle().apply { putString("ARGS_BIKE_REGISTER_SOURCE", source) }
        }
    }

    override val layoutId: Int get() {
        return R.layout.registration_worker_fragment
    }

    val layoutRes: Int = R.layout.registration_worker_fragment

    val viewModel: LegacyPairingViewModel by activityViewModels()

    /**
     * Where registration started, passed on by BikeRegistrationFragment; ReturnToSourceTask goes
     * back there.
     */
    val source: String?
        get() = arguments?.getString("ARGS_BIKE_REGISTER_SOURCE")

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Start the pairing flow in the view model's scope
        viewModel.viewModelScope.launch {
            // These run in the view model's scope, so they outlive this fragment's view and start
            // again each time the view is created.
            viewModel.startPairingFlow()
        }

        // Set up result observation in parallel
        viewModel.viewModelScope.launch {
            viewModel.observeResults()
        }

        // Observe and handle the pairing status
        lifecycleScope.launch {
            // Collected in the fragment's lifecycle scope, so updates stop when the fragment is
            // destroyed.
            viewModel.isPaired.collect { paired ->
                if (paired) {
                    // Show the success state and schedule the follow-up task
                    binding.registrationBikeProgressBarrLoader.visibility = View.GONE
                    binding.registrationBikeImageViewSuccess.visibility = View.VISIBLE
                    binding.titleText.text = getString(R.string.register_registration_succeeded_title)
                    binding.contentText.text = getString(R.string.register_registration_succeeded_message)

                    // The return task runs after 2500 ms on a Timer thread, independent of the
                    // fragment lifecycle.
                    Timer().schedule(ReturnToSourceTask(this@LegacyPairingFragment), 2500)
                }
            }
        }

        // Observe and handle the error state
        lifecycleScope.launch {
            viewModel.isError.collect { error ->
                if (error) {
                    // Clearing the apicCode and saving runs in the view model scope, so it
                    // finishes even if this fragment is replaced first.
                    viewModel.viewModelScope.launch {
                        val bike: BikeItem? = viewModel.getSelectedBike()
                        if (bike != null) {
                            bike.apicCode = ""
                            viewModel.saveBike(bike)
                        }
                    }
                    // The error flag is reset before the fragment is re-added, so the same error
                    // does not trigger this branch again.
                    viewModel.isErrorState.value = false
                    (activity as BaseActivity).addFragment(this@LegacyPairingFragment)
                }
            }
        }

        // Set initial loading state
        binding.registrationBikeProgressBarrLoader.visibility = View.VISIBLE
        // The loading state is set after the collectors start; a pairing or error emission that
        // arrives first can be overwritten by these lines.
        binding.registrationBikeImageViewSuccess.visibility = View.GONE
        binding.titleText.text = getString(R.string.register_registration_in_progress_title)
        binding.contentText.text = getString(R.string.register_registration_in_progress_message)

        // Launch a coroutine tied to the fragment's lifecycle
        lifecycleScope.launch {
            // Pair the bike each time isLoading emits true
            viewModel.isLoading.collect { loading ->
                if (loading == true) {
                    // Each true emission starts a new pairBike call on the IO dispatcher, so
                    // repeated true values pair more than once.
                    viewModel.viewModelScope.launch(viewModel.ioDispatcher) {
                        viewModel.pairBike(false)
                    }
                }
            }
        }
    }


}
