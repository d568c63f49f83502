/*
 * Screen for registering a bike by scanning its code, entering it manually or opening a help
 * panel. The `source` argument picks which analytics event is tracked and whether the skip or the
 * back control is shown. A successful scan writes the barcode's raw value into the activity-scoped
 * view model's selected bike, saves it, and adds a LegacyPairingFragment carrying the same source.
 * While the screen is resumed, it collects the view model's error flow and shows a dialog for each
 * true value. Scan failures go to ScanFailureListener, which gets this fragment.
 */
package com.torrodex.coach.sportstrackingdata.bikeregistration

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.torrodex.coach.sportstrackingdata.analytics3.AnalyticsEvent
import com.google.mlkit.vision.barcode.common.Barcode
import com.torrodex.coach.sportstrackingdata.base.BaseActivity
import com.torrodex.coach.sportstrackingdata.databinding.BikeRegistrationBaseBinding
import com.google.android.gms.tasks.TaskExecutors
import com.google.mlkit.vision.codescanner.GmsBarcodeScanning
import com.torrodex.coach.sportstrackingdata.analytics4.AnalyticsTracker
import com.torrodex.coach.sportstrackingdata.uiutils.setOnSafeClickListener
import com.torrodex.ebike.R
import com.torrodex.ebike.ui.pairing.viewmodel.LegacyPairingViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class BikeRegistrationFragment : BikeBindingFragment<BikeRegistrationBaseBinding>() {

    @Inject
    lateinit var trackEventUseCase: AnalyticsTracker

    override val layoutId = R.layout.bike_registration_fragment
    /**
     * Scoped to the host activity through activityViewModels, so every fragment in that activity
     * shares the selected bike and the error flow.
     */
    private val pairingViewModel: LegacyPairingViewModel by activityViewModels()
    /**
     * Holds the running error collector so that each onResume can cancel it before starting a new
     * one.
     */
    private var errorJob: Job? = null

    companion object {
        /**
         * source is SOURCE_ON_BOARDING or SOURCE_DASHBOARD; it sets the skip or back control.
         */
        fun newInstance(source: String) = BikeRegistrationFragment().apply {
            // This key must match the one read by `source` and the one passed on to the pairing
            // and manual-entry fragments.
            arguments = Bundle().apply { putString("ARGS_BIKE_REGISTER_SOURCE", source) }
        }
    }

    /**
     * Read from the arguments on each access: requireArguments throws when there are no arguments,
     * and requireNotNull throws with the given message when the key is absent.
     */
    val source: String
        get() = requireNotNull(requireArguments().getString("ARGS_BIKE_REGISTER_SOURCE")) { "Use .newInstance() pattern" }

    override fun onResume() {
        super.onResume()
        // Without this cancel, every resume would add another collector, and one error would then
        // open several dialogs.
        errorJob?.cancel()
        errorJob = lifecycleScope.launch {
            // Only true values open a dialog, and each true emitted opens a new one; false is
            // ignored.
            pairingViewModel.isError.collect { isError ->
                if (isError) {
                    AlertDialog.Builder(requireContext())
                        .setTitle(getString(R.string.register_alert_apic_unkown_title))
                        .setMessage(getString(R.string.register_alert_apic_unkown_content))
                        .setPositiveButton(getString(R.string.button_close), DialogCloseListener())
                        .create()
                        .show()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // For any other source string, no event is tracked here and neither control is made
        // visible or given a listener.
        when (source) {
            "SOURCE_ON_BOARDING" -> {
                trackEventUseCase.track(AnalyticsEvent.RegisterBikePairing)
                binding.skipText.visibility = View.VISIBLE
                binding.skipText.setOnSafeClickListener(LaunchDashboardClick(this))
            }
            "SOURCE_DASHBOARD" -> {
                trackEventUseCase.track(AnalyticsEvent.RegisterBikeDashboard)
                binding.backText.visibility = View.VISIBLE
                binding.backText.setOnSafeClickListener(FinishActivityClick(this))
            }
        }

        binding.registrationBikeButtonWhereIsApic.setOnSafeClickListener(ShowRegistrationHelperClick(this))

        binding.registrationBikeButtonApicManually.setOnSafeClickListener(RetryClick(this))

        binding.registrationBikeButtonScanQrcode.setOnSafeClickListener {
            trackEventUseCase.track(AnalyticsEvent.RegisterBikeQrCode)
            // The scanner checks the Google Play services version and the scanner module's
            // availability itself; either failure reaches the failure listener directly.
            val scanTask = GmsBarcodeScanning.getClient(requireContext()).startScan()

            val task = scanTask
            // Both the success listener and the cancel listener are registered to run on the main
            // thread.
            val executor = TaskExecutors.MAIN_THREAD
            task.addOnSuccessListener(executor, CallbackObserver { apicHolder: Barcode ->
                pairingViewModel.viewModelScope.launch {
                    pairingViewModel.getSelectedBike()?.also { bike ->
                        bike.apicCode = apicHolder.rawValue.toString()
                        pairingViewModel.saveBike(bike)
                        // Skips the transaction when the fragment manager's state is already saved,
                        // so no fragment change is attempted in that state.
                        if (activity?.supportFragmentManager?.isStateSaved == false) {
                            // The pairing fragment is added with a null tag rather than replacing
                            // anything, so the fragments already in the container stay there.
                            activity?.supportFragmentManager?.let { fragmentManager ->
                                val transaction = fragmentManager.beginTransaction()
                                transaction.add(
                                    R.id.bike_registration_FragmentContainerView,
                                    LegacyPairingFragment()
                                        .apply {
                                            arguments = Bundle().apply {
                                                // The same source is forwarded so that the pairing
                                                // screen can later decide where to return.
                                                putString(
                                                    "ARGS_BIKE_REGISTER_SOURCE",
                                                    source
                                                )
                                            }
                                        },
                                    null
                                )
                                // commit() schedules the transaction; it is not executed
                                // synchronously.
                                transaction.commit()
                            }
                        }
                    }
                }
            })
            task.addOnCanceledListener(executor, NoOpCallback())
            // This listener is registered without an executor, unlike the two above.
            task.addOnFailureListener(ScanFailureListener(this))
        }
    }

    /**
     * Tracks the manual-entry event, then asks the host to swap in the manual form with the same
     * source; the cast throws if the host is not a BaseActivity.
     */
    fun showManualEntry() {
        trackEventUseCase.track(AnalyticsEvent.RegisterBikeManual)
        (activity as BaseActivity).replaceFragment(
            BikeRegistrationManuallyFragment().apply {
                this.arguments = Bundle().apply {
                    putString("ARGS_BIKE_REGISTER_SOURCE", source)
                }
            }
        )
    }
}
