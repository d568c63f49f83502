package com.torrodex.coach.sportstrackingdata.bikeregistration

import android.os.Bundle
import android.os.SystemClock
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.torrodex.coach.sportstrackingdata.analytics3.AnalyticsEvent
import com.torrodex.coach.sportstrackingdata.maps2.ApiCall
import com.torrodex.coach.sportstrackingdata.barcode.ApicCodeHolder
import com.torrodex.coach.sportstrackingdata.bases.BaseActivity
import com.torrodex.coach.sportstrackingdata.codescanner.CodeScannerClient
import com.torrodex.coach.sportstrackingdata.codescanner.CodeScannerModule
import com.torrodex.coach.sportstrackingdata.databinding.BikeRegistrationBaseBinding
import com.torrodex.coach.sportstrackingdata.errors.ApiException
import com.torrodex.coach.sportstrackingdata.moduleavailability.ModuleAvailabilityResponse
import com.torrodex.coach.sportstrackingdata.moduleinstall.ModuleAvailabilityRequest
import com.torrodex.coach.sportstrackingdata.moduleinstall.ScanAvailabilityCall
import com.torrodex.coach.sportstrackingdata.moduleinstall.ScanModuleClient
import com.torrodex.coach.sportstrackingdata.scanfeatures.ScanFeatures
import com.torrodex.coach.sportstrackingdata.scanflow.RouteServiceHolder
import com.torrodex.coach.sportstrackingdata.scanneroptions.ScannerOptions
import com.torrodex.coach.sportstrackingdata.tasks.LocationTask
import com.torrodex.coach.sportstrackingdata.tasks.PendingTask
import com.torrodex.coach.sportstrackingdata.tasks.TaskExecutors
import com.torrodex.coach.sportstrackingdata.tasks.Tasks
import com.torrodex.coach.sportstrackingdata.analytics4.AnalyticsTracker
import com.torrodex.coach.sportstrackingdata.uiutils.setOnSafeClickListener
import com.torrodex.ebike.R
import com.torrodex.ebike.ui.pairing.viewmodel.LegacyPairingViewModel
import java.util.Arrays
import javax.inject.Inject
import kotlinx.coroutines.launch

class BikeRegistrationFragment : BikeBindingFragment<BikeRegistrationBaseBinding>() {

    @Inject
    lateinit var trackEventUseCase: AnalyticsTracker

    override val layoutId = R.layout.bike_registration_fragment
    private val pairingViewModel: LegacyPairingViewModel by activityViewModels()

    /**
     * Throws if the argument bundle is missing or lacks the source key, so the fragment must be
     * built with that argument set.
     */
    val source: String
        get() = requireNotNull(requireArguments().getString("ARGS_BIKE_REGISTER_SOURCE")) { "Use .newInstance() pattern" }

    override fun onResume() {
        super.onResume()
        // Collection starts on every resume, and each true value opens a new dialog.
        lifecycleScope.launch {
            pairingViewModel.isError.collect { isError ->
                if (isError) {
                    AlertDialog.Builder(requireContext())
                        .setTitle(getString(R.string.register_alert_apic_unkown_title))
                        .setMessage(getString(R.string.register_alert_apic_unkown_content))
                        .f(getString(R.string.button_close), DialogCloseListener())
                        .create()
                        .show()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Sources other than the two known values get neither analytics nor a skip or back
        // control.
        when (source) {
            "SOURCE_ON_BOARDING" -> {
                trackEventUseCase.track(AnalyticsEvent.RegisterBikePairing.instance)
                binding.skipText.visibility = View.VISIBLE
                binding.skipText.setOnSafeClickListener(LaunchDashboardClick(this))
            }
            "SOURCE_DASHBOARD" -> {
                trackEventUseCase.track(AnalyticsEvent.RegisterBikeDashboard.instance)
                binding.backText.visibility = View.VISIBLE
                binding.backText.setOnSafeClickListener(FinishActivityClick(this))
            }
        }

        binding.registrationBikeButtonWhereIsApic.setOnSafeClickListener(ShowRegistrationHelperClick(this))

        binding.registrationBikeButtonApicManually.setOnSafeClickListener(RetryClick(this))

        binding.registrationBikeButtonScanQrcode.setOnSafeClickListener {
            trackEventUseCase.track(AnalyticsEvent.RegisterBikeQrCode.instance)
            val scanner = CodeScannerClient(requireContext(), ScannerOptions())
            val scannerContext = scanner.context

            val scanTask: LocationTask
            // The code scanner module needs a recent Google Play services version
            if (com.google.android.gms.common.a.getInstance().getApkVersion(scannerContext) < 221500000) {
                scanner.logEvent(SystemClock.elapsedRealtime(), System.currentTimeMillis(), 207)
                scanTask = Tasks.forException(
                    ApiException(
                        "Code scanner module is not supported on current Google Play Services version, please upgrade.",
                        207
                    )
                )
            } else {
                val moduleClient = ScanModuleClient(scannerContext)
                // The false flag is passed through unchanged as the second argument of the
                // availability request.
                val request = ModuleAvailabilityRequest.of(Arrays.asList(CodeScannerModule.MODULE), false)
                val availabilityTask: PendingTask
                // An empty feature list counts as already available, so no availability call is
                // made.
                if (request.features.isEmpty()) {
                    availabilityTask = Tasks.forResult(ModuleAvailabilityResponse(true, 0))
                } else {
                    val builder = ApiCall.Builder<Any?, ModuleAvailabilityResponse>()
                    builder.features = arrayOf(ScanFeatures.SCAN_AVAILABILITY)
                    builder.methodKey = 27301
                    builder.autoResolveMissingFeatures = false
                    builder.call = ScanAvailabilityCall(moduleClient, request)
                    availabilityTask = moduleClient.execute(0, builder.build())
                }
                // Scanning runs only after availability succeeds; an availability failure skips it
                // and reaches the failure listener directly.
                scanTask = availabilityTask.onSuccessTask(RouteServiceHolder(scanner))
            }

            val task = scanTask as PendingTask
            val executor = TaskExecutors.MAIN_THREAD
            // Success and cancel callbacks run on the main thread; the failure listener is
            // registered without an executor.
            task.addOnSuccessListener(executor, CallbackObserver { apicHolder: ApicCodeHolder ->
                pairingViewModel.viewModelScope.launch {
                    // If no bike is selected, the scanned code is dropped silently and navigation
                    // does not happen.
                    pairingViewModel.getSelectedBike()?.also { bike ->
                        bike.setApicCode(apicHolder.apic.value().toString())
                        pairingViewModel.saveBike(bike)
                        // Skips the transaction when the fragment manager's O() check is true, so
                        // no fragment change is attempted in that state.
                        if (requireActivity().supportFragmentManager.O().not()) {
                            activity?.supportFragmentManager?.let { fragmentManager ->
                                val transaction = fragmentManager.beginTransaction()
                                // The source argument is passed on so the pairing screen can
                                // return to the same place.
                                transaction.d(
                                    R.id.bike_registration_FragmentContainerView,
                                    LegacyPairingFragment()
                                        .apply {
                                            arguments = Bundle().apply {
                                                putString(
                                                    "ARGS_BIKE_REGISTER_SOURCE",
                                                    source
                                                )
                                            }
                                        },
                                    null,
                                    1
                                )
                                transaction.h()
                            }
                        }
                    }
                }
            })
            task.addOnCanceledListener(executor, NoOpCallback())
            task.addOnFailureListener(ScanFailureListener(this))
        }
    }

    /**
     * Throws if the host activity is not a BaseActivity; the source argument is carried into the
     * manual entry screen.
     */
    fun showManualEntry() {
        trackEventUseCase.track(AnalyticsEvent.RegisterBikeManual.instance)
        (activity as BaseActivity).replaceFragment(
            BikeRegistrationManuallyFragment().apply {
                this.arguments = Bundle().apply {
                    putString("ARGS_BIKE_REGISTER_SOURCE", source)
                }
            }
        )
    }
}
