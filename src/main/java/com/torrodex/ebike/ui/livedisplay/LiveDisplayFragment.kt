/*
 * Shows the live ride screen and keeps it in step with its view model. On start it begins a
 * venture named from the current hour, and on each resume it either requests location access or,
 * once access is granted, prompts until GPS is on. Each displayState emission picks which of four
 * panels is visible, fills the ongoing panel, and rewires button clicks to lambdas carried by that
 * state. liveDisplayEvent and the one-shot events stream drive reconnection and closing, and back
 * presses send the task to the background.
 */
package com.torrodex.ebike.ui.livedisplay

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.location.LocationManager
import android.os.Bundle
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.torrodex.coach.sportstrackingdata.common.bindText as bind
import com.torrodex.coach.sportstrackingdata.databinding.DeviceConnectionBaseBinding
import com.torrodex.coach.sportstrackingdata.dayperiod.DayPeriod
import com.torrodex.coach.sportstrackingdata.pairing5.LiveDisplayEvent
import com.torrodex.coach.sportstrackingdata.livedisplay4.ActivityResultListener
import com.torrodex.coach.sportstrackingdata.livedisplay4.InjectedLiveDisplayFragment as BindingFragment
import com.torrodex.coach.sportstrackingdata.livedisplay4.LocationSettingsClickListener
import com.torrodex.coach.sportstrackingdata.permissions.Event
import com.torrodex.coach.sportstrackingdata.permissions.PermissionState
import com.torrodex.coach.sportstrackingdata.permissions.getPermissionState
import com.torrodex.ebike.R
import java.lang.ref.WeakReference
import java.time.LocalDateTime
import kotlinx.coroutines.launch

class LiveDisplayFragment : BindingFragment<DeviceConnectionBaseBinding>() {
    override val layoutId = R.layout.live_display_fragment
    /**
     * Scoped to this fragment by viewModels(), so it survives configuration changes but is cleared
     * when the fragment is destroyed for good.
     */
    internal val viewModel: LiveDisplayViewModel by viewModels()
    /**
     * Assigned in onCreate; reading it any earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var locationSettingsLauncher: ActivityResultLauncher<Intent>
    /**
     * Held weakly, so this field never keeps a closed dialog alive; onResume reads it to dismiss
     * the previous dialog before deciding whether to show a new one.
     */
    private var locationDialogRef: WeakReference<AlertDialog>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Launchers must be registered before the fragment is started, hence onCreate; results go
        // through the activity's registry to ActivityResultListener.
        locationSettingsLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            requireActivity().activityResultRegistry,
            ActivityResultListener(this)
        )
    }

    /**
     * Enabled from construction, so it intercepts back presses as soon as onViewCreated attaches
     * it.
     */
    private val backPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Moves the whole task to the background rather than popping the fragment or finishing
            // the activity, so the screen is still there when the user returns.
            requireActivity().moveTaskToBack(true)
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        // Detaches the callback from any dispatcher it is still registered with; if the view
        // lifecycle already removed it, this has no effect.
        backPressCallback.remove()
    }
    @SuppressLint("MissingPermission")
    override fun onResume() {
        super.onResume()
        // Checked on every resume, so returning from the permission prompt or from system settings
        // re-reads the state.
        when (requireActivity().getPermissionState(Manifest.permission.ACCESS_FINE_LOCATION)) {
            // Asks for both fine and coarse location with the activity as host, so the result goes
            // to the activity's onRequestPermissionsResult, and the next resume checks the state
            // again.
            PermissionState.NEVER_ASKED -> {
                ActivityCompat.requestPermissions(
                    requireActivity(),
                    arrayOf(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ), BLE_PERMISSION_REQUEST_CODE
                )
            }
            PermissionState.GRANTED -> {
                // Without a LocationManager the method returns early and no dialog is shown or
                // dismissed.
                val locationManager =
                    ContextCompat.getSystemService(requireContext(), LocationManager::class.java)
                        ?: return
                // Only the GPS provider counts; with network location on but GPS off, the dialog
                // still appears.
                if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    // Closes any earlier dialog first, so repeated resumes with GPS off leave at
                    // most one dialog on screen.
                    locationDialogRef?.get()?.dismiss()
                    val locationSettings = AlertDialog.Builder(requireContext())
                        .setTitle(requireContext().getString(R.string.setup_location_system_autorization_android_title))
                        .setMessage(requireContext().getString(R.string.activate_location_provider_description))
                        .setPositiveButton(requireContext().getString(R.string.activate_location_provider_activate),
                            LocationSettingsClickListener(this))
                        .setNegativeButton(requireContext().getString(android.R.string.cancel), null)
                        .create()
                    locationSettings.show()
                    locationDialogRef = WeakReference(locationSettings)
                } else {
                    // GPS is on, for example after returning from settings, so a dialog left from
                    // an earlier resume is closed.
                    locationDialogRef?.get()?.dismiss()
                }
            }
            else -> {
                // Do nothing.
            }
        }
    }



    override fun onStart() {
        super.onStart()
        // Runs on every onStart, not just the first, so startVenture is called each time the
        // fragment becomes visible; DayPeriod.forHour receives the local hour, 0 to 23.
        viewModel.startVenture(getString(DayPeriod.forHour(LocalDateTime.now().hour).rideNameStringRes))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to the view lifecycle, so the callback is removed when the view is destroyed and
        // added again with each new view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressCallback)
        // Belongs to this view instance and records whether the blink is running, so repeated
        // auto-pause emissions do not restart it.
        var isBlinking = false
        // Fades between full and 40% opacity over 800 ms each way, reversing until cleared.
        val blink = AlphaAnimation(1.0f, 0.4f).apply {
            repeatCount = Animation.INFINITE
            repeatMode = Animation.REVERSE
            duration = 800
        }

        // Restarts collecting while the disconnected device screen is shown.
        viewModel.liveDisplayEvent.observe(viewLifecycleOwner) {
            // This panel is also visible in ReconnectingState, so a CloseEvent restarts collecting
            // there too; the check uses the visibility the last displayState set.
            if (it == LiveDisplayEvent.CloseEvent) {
                if(binding.liveDisplayConstraintLayoutDisconnectedDevice.isVisible) {
                    viewModel.startCollecting()
                }
            }
        }

        viewModel.displayState.observe(viewLifecycleOwner) { state ->
            binding.apply {
                // For states of these types exactly one panel is visible, with Disconnected and
                // Reconnecting sharing one; any other state hides all four.
                liveDisplayConstraintLayoutOngoingVenture.isVisible = state is DisplayState.OngoingState
                liveDisplayConstraintLayoutPausedVenture.isVisible = state is DisplayState.PausedState
                liveDisplayConstraintLayoutDisconnectedDevice.isVisible =
                    state is DisplayState.DisconnectedState || state is DisplayState.ReconnectingState
                liveDisplayConstraintLayoutSendingVenture.isVisible = state is DisplayState.SendingVentureState

                if (state is DisplayState.OngoingState) {
                    liveDisplayTextViewLocalTimeValue.bind(state.localTime)
                    // Starts the animation only on entering auto-pause, because calling
                    // startAnimation on every emission would restart it at full opacity.
                    if (state.isInAutoPause && !isBlinking) {
                        isBlinking = true
                        liveDisplayImageViewAutoPauseIcon.startAnimation(blink)
                    } else if (!state.isInAutoPause) {
                        isBlinking = false
                        liveDisplayImageViewAutoPauseIcon.clearAnimation()
                    }
                    liveDisplayImageViewAutoPauseIcon.isInvisible = !state.isInAutoPause
                    liveDisplayTextViewMovingTimeValue.bind(state.movingTime)
                    photoView.setImageResource(state.batteryIcon)
                    // batteryColor is a color resource id, resolved here without a theme.
                    loadingIndicator.setIndicatorColor(
                        ResourcesCompat.getColor(requireContext().resources, state.batteryColor, null)
                    )
                    loadingIndicator.progress = state.batteryPercentage
                    liveDisplayTextViewBatteryValue.bind(state.batteryValue)
                    deviceImage.setImageResource(state.lightsIcon)
                    // The speed group keeps its space while hidden, but the auto-pause group is
                    // GONE when not paused.
                    liveDisplayGroupSpeed.isInvisible = state.isInAutoPause
                    liveDisplayGroupAutoPause.isVisible = state.isInAutoPause
                    liveDisplayTextViewSpeedValue.bind(state.speed)
                    liveDisplayTextViewMode.bind(state.modeValue)
                    liveDisplayTextViewMode.setBackgroundResource(state.modeBackground)
                    liveDisplayTextViewDistanceValue.bind(state.distance)
                    liveDisplayTextViewAverageSpeedValue.bind(state.averageSpeed)
                    liveDisplayTextViewAutonomyValue.bind(state.autonomy)
                    // Each emission replaces the listener, so a click always acts on the lambda of
                    // the latest state.
                    connectButton.setOnClickListener { state.onPauseFinishVentureClicked() }
                } else if (state is DisplayState.PausedState) {
                    skipButton.setOnClickListener { state.onResumeVentureClicked() }
                    cancelButton.setOnClickListener { state.onFinishVentureClicked() }
                    iconBadge.setOnClickListener { state.onFinishVentureWithoutSaveClicked() }
                } else if (state is DisplayState.DisconnectedState) {
                    // Undoes what ReconnectingState set on the shared panel: both buttons enabled
                    // again and the spinner hidden.
                    retryButton.isEnabled = true
                    primaryButton.isEnabled = true
                    disconnectedDeviceProgressReconnect.isInvisible = true
                    retryButton.setOnClickListener { onReconnectClicked() }
                    primaryButton.setOnClickListener { state.onFinishVentureClicked() }
                    statusIcon.setOnClickListener { state.onFinishVentureWithoutSaveClicked() }
                    // Runs on every DisconnectedState emission. When a device is available, it
                    // dismisses any ReconnectionDialogFragment found under TAG and shows the
                    // success toast, even when no dialog was found.
                    lifecycleScope.launch {
                        if (viewModel.hasDeviceAvailable()) {
                            (parentFragmentManager.findFragmentByTag(ReconnectionDialogFragment.TAG)
                                as? ReconnectionDialogFragment)?.dismiss()
                            Toast.makeText(requireContext(), R.string.reconnection_dialog_fragment_successful_reconnection, Toast.LENGTH_SHORT).show()
                        }
                    }
                } else if (state is DisplayState.ReconnectingState) {
                    // Retry and primary keep the listeners from the last DisconnectedState but are
                    // disabled; only statusIcon stays usable.
                    retryButton.isEnabled = false
                    primaryButton.isEnabled = false
                    disconnectedDeviceProgressReconnect.isVisible = true
                    statusIcon.setOnClickListener { state.onFinishVentureWithoutSaveClicked() }
                } else if(state is DisplayState.SendingVentureState) {
                    // Called on every SendingVentureState emission, passing that state's moving
                    // duration and distance.
                    viewModel.checkForInAppReviewAfterVenture(state.durationInMovement, state.traveledDistance)
                }
            }
        }

        Event.observeEvents(viewModel.events, viewLifecycleOwner) {
            when(it) {
                is LiveDisplayAction.FinishAction -> {
                    // Closing the activity also ends this fragment and its venture screen.
                    requireActivity().finish()
                }
                is LiveDisplayAction.Toast -> {
                    Toast.makeText(requireContext(), it.message, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    private fun onReconnectClicked() {
        // Uses the same manager and TAG that the DisconnectedState branch looks up; each click
        // adds a new dialog instance.
        ReconnectionDialogFragment().show(
            parentFragmentManager,
            ReconnectionDialogFragment.TAG
        )
    }

    companion object {
        /**
         * Request code sent with the location permission request in onResume; the permission
         * result carries it back.
         */
        const val BLE_PERMISSION_REQUEST_CODE = 0
    }
}
