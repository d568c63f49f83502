/*
 * Drives a Wi-Fi settings screen for a device. onCreate builds the view binding, the network list
 * and the loading overlay, starts collecting Wi-Fi events on an IO scope, and emits a request for
 * the current Wi-Fi. Events come back through the WifiSettingsView callbacks. Several of these
 * post runnables to the UI thread or launch coroutines. Those collaborators call back into the
 * public helpers that set status text, overlays, spinner and current network. The collection job
 * lives in connectJob from onCreate until onDestroy cancels it.
 */
package com.torrodex.connectedlocker.wifi.ui.activities

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.torrodex.coach.sportstrackingdata.adapter.NetworksAdapter
import com.torrodex.coach.sportstrackingdata.mg.SpinnerAnimation
import com.torrodex.coach.sportstrackingdata.base.BaseActivity
import com.torrodex.coach.sportstrackingdata.compat.WifiRefresher
import com.torrodex.coach.sportstrackingdata.content.ResourceCompat
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.CoroutineScope
import com.torrodex.coach.sportstrackingdata.viewbinding.WifiSettingsBinding
import com.torrodex.coach.sportstrackingdata.ui.formatDuration
import com.torrodex.coach.sportstrackingdata.display.networkStrengthDrawable
import androidx.lifecycle.lifecycleScope
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import com.torrodex.coach.sportstrackingdata.wifi.WifiAction
import com.torrodex.coach.sportstrackingdata.wifi.WifiNetwork
import com.torrodex.coach.sportstrackingdata.wifi2.ApplyDeviceRunnable
import com.torrodex.coach.sportstrackingdata.wifi2.ClearNetworkAction
import com.torrodex.coach.sportstrackingdata.wifi2.DispatchRunnable
import com.torrodex.coach.sportstrackingdata.wifi2.EnrollingTitleCoroutine
import com.torrodex.coach.sportstrackingdata.wifi2.NetworkSelectionHandler
import com.torrodex.coach.sportstrackingdata.wifi2.SetSwitchStateRunnable
import com.torrodex.coach.sportstrackingdata.wifi2.SettingsClickListener
import com.torrodex.coach.sportstrackingdata.wifi2.SettingsConnectCoroutine
import com.torrodex.coach.sportstrackingdata.wifi2.ShowErrorDialogRunnable
import com.torrodex.coach.sportstrackingdata.wifi2.ShowLoaderErrorRunnable
import com.torrodex.coach.sportstrackingdata.wifi2.WifiCallbackAdapter
import com.torrodex.coach.sportstrackingdata.wifi2.WifiConfigFilter
import com.torrodex.coach.sportstrackingdata.wifiview.WifiSettingsView
import com.torrodex.connectedlocker.common.utils.CLLogger
import com.torrodex.connectedlocker.common.wifi.WifiEvents
import com.torrodex.ebike.R
import kotlin.time.DurationUnit

class WifiSettingsActivity : BaseActivity(), WifiSettingsView {

    /**
     * Points at the platform's root content view.
     */
    override val containerId: Int = android.R.id.content

    /**
     * Assigned in onCreate before any other use, so touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: WifiSettingsBinding
    lateinit var networksAdapter: NetworksAdapter
    /**
     * Set by bindCurrentNetwork on every call, including to null when there is no current network.
     */
    var selectedNetwork: WifiNetwork? = null
    /**
     * Kept in step with onResume and onPause so that refreshIfResumed only acts while the screen
     * is in the foreground.
     */
    var resumed = false

    /**
     * Holds the event collector started in onCreate so onDestroy can cancel it.
     */
    var connectJob: Job? = null

    /**
     * Both launchers are registered as property initializers, so registration happens before the
     * activity starts, as the Activity Result API requires. Their results go to the callback
     * objects given here.
     */
    val settingsLauncher = registerForActivityResult(StartActivityForResult(), WifiCallbackAdapter(this))
    val passwordLauncher = registerForActivityResult(StartActivityForResult(), WifiConfigFilter(this))

    /**
     * Selects which of the two overlays setLoadingState shows.
     */
    enum class LoadingState {
        LoadingFromDevice,
        UpdatingDevice
    }

    /**
     * Hides both overlays at once, unlike setLoadingState, which always leaves one visible.
     */
    fun hideOverlays() {
        binding.loadingOverlay.root.isVisible = false
        binding.updatingOverlay.root.isVisible = false
    }

    /**
     * Writes the same title and body into both overlays, so switching between them keeps the text.
     */
    fun setStatusText(statusTitle: String, statusText: String) {
        binding.loadingOverlay.title.text = statusTitle
        binding.loadingOverlay.body.text = statusText
        binding.updatingOverlay.statusTitle.text = statusTitle
        binding.updatingOverlay.statusText.text = statusText
    }

    /**
     * Shows an indeterminate spinner and then asks for the current Wi-Fi.
     */
    fun showScanProgress() {
        binding.scanSpinner.apply {
            isIndeterminate = true
            isVisible = true
        }
        WifiEvents.emitEvent(WifiAction.CurrentWifiRequest)
    }

    fun setAnimating(animating: Boolean) {
        if (animating) {
            // Each start uses a new SpinnerAnimation instance, and clearAnimation stops it.
            binding.loadingOverlay.spinnerImageView.startAnimation(SpinnerAnimation())
        } else {
            binding.loadingOverlay.spinnerImageView.clearAnimation()
        }
    }

    /**
     * An expression body returning Unit: each branch shows one overlay and hides the other.
     */
    fun setLoadingState(state: LoadingState) = when (state) {
        LoadingState.LoadingFromDevice -> {
            binding.loadingOverlay.root.isVisible = true
            binding.updatingOverlay.root.isGone = true
        }
        LoadingState.UpdatingDevice -> {
            binding.loadingOverlay.root.isGone = true
            binding.updatingOverlay.root.isVisible = true
        }
    }

    /**
     * Only a non-null open network skips the password screen. A null network opens it in
     * custom-network mode. Any other encryption type passes the network along.
     */
    fun connectToNetwork(network: WifiNetwork?) {
        if (network == null || network.encryptionType != WifiNetwork.EncryptionType.OPEN) {
            val intent = Intent(this, WifiPasswordActivity::class.java)

            if (network == null) {
                intent.putExtra("args_custom_network", true)
            } else {
                intent.putExtra("args_network", network)
            }

            passwordLauncher.launch(intent)
        } else {

            // The status text is set before the overlay appears, so the overlay shows the
            // connecting title for the chosen SSID.
            setStatusText(
                getString(R.string.clwifi_network_connect_connecting_title, network.ssid),
                getString(R.string.clwifi_network_connect_dont_disconnect)
            )

            setLoadingState(LoadingState.UpdatingDevice)

            // Passes null as the second argument because an open network needs no entry from the
            // password screen.
            WifiEvents.emitEvent(WifiAction.SetWifi(network, null))
        }
    }

    /**
     * A null network or an empty SSID both take the early return and hide the current-network
     * views. For example, an SSID of "" hides them just as null does.
     */
    fun bindCurrentNetwork(network: WifiNetwork?) {

        selectedNetwork = network

        val viewBinding = binding.currentWifiNetwork

        if (network?.ssid.isNullOrEmpty()) {
            viewBinding.root.isGone = true
            binding.groupCurrentWifi.isGone = true
            return
        }

        binding.groupCurrentWifi.isVisible = true
        // The non-null assertion holds because a null network already returned above.
        viewBinding.networkName.text = network!!.ssid

        val strength = networkStrengthDrawable(network, this)
        viewBinding.networkStrength.setImageDrawable(strength)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = getString(R.string.clwifi_settings_title)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        binding = WifiSettingsBinding.inflate(layoutInflater)

        binding.currentWifiNetwork.root.setOnClickListener(SettingsClickListener(this, 0))

        setSupportActionBar(binding.toolbar)

        // Falls back to the default commercial device name when the extra is absent.
        val deviceName = intent.getStringExtra("args_device_name")
            ?: getString(R.string.clcommon_default_device_commercial_name)

        // If formatting with the device name throws, the error is logged and the English text is
        // used instead.
        val connectingTitle = try {
            getString(R.string.clwifi_settings_loader_connecting_to_device, deviceName)
        } catch (e: Exception) {
            CLLogger.logError(
                CLLogger.Domain("APP", "WIFI"),
                message = "Error setting Connecting message with device name, fallback to hardcoded english",
                throwable = e
            )
            "Connecting..."
        }
        binding.loadingOverlay.spinnerText.text = connectingTitle
        setAnimating(true)

        networksAdapter = NetworksAdapter(
            this,
            listener = NetworkSelectionHandler(this),
            onClearNetworkHistoryCallback = ClearNetworkAction(this)
        )

        // requireNotNull throws IllegalArgumentException if the divider drawable cannot be loaded.
        val divider = DividerItemDecoration(binding.networksRv.context, DividerItemDecoration.VERTICAL).apply {
            setDrawable(
                requireNotNull(
                    ResourceCompat.Drawables.getDrawable(binding.networksRv.context, R.drawable.item_decoration)
                )
            )
        }

        with(binding.networksRv) {
            addItemDecoration(divider)
            // Nested scrolling is turned off for the list.
            isNestedScrollingEnabled = false
            adapter = networksAdapter
            layoutManager = LinearLayoutManager(context)
        }

        // The content view is set only after the list and overlay are configured.
        setContentView(binding.root)

        // The collector runs on a new IO scope that is not tied to the lifecycle, so only
        // onDestroy's cancel stops it. It is started before showScanProgress emits its request.
        connectJob = WifiEvents.collectWifiEvents(this, CoroutineScope(Dispatchers.IO))
        setLoadingState(LoadingState.LoadingFromDevice)
        showScanProgress()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Cancels the collector and clears the reference so no further events reach this destroyed
        // activity.
        connectJob?.cancel()
        connectJob = null
    }

    override fun onPause() {
        super.onPause()
        resumed = false
    }

    override fun onResume() {
        super.onResume()
        resumed = true
    }

    /**
     * Finishes the activity before delegating to the default up navigation.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return super.onSupportNavigateUp()
    }

    override fun showError(errorEncountered: WifiAction.ScanFailure) {
        // Posted to the UI thread because events are collected on an IO-dispatched scope.
        runOnUiThread(ShowErrorDialogRunnable(this, errorEncountered))
    }

    override fun onConnectionIdle() = Unit

    override fun onConnectionPending() = Unit

    /**
     * Applies the device on the UI thread, then emits a request to start a scan.
     */
    override fun onConnected() {
        runOnUiThread(ApplyDeviceRunnable(this))
        WifiEvents.emitEvent(WifiAction.StartScan)
    }

    override fun onConnectionRetry() {
        // Launched in lifecycleScope, so the coroutine is cancelled when the activity is
        // destroyed.
        lifecycleScope.launch(block = EnrollingTitleCoroutine(this))
    }

    override fun onConnectionError() {
        // No error is available here, so a generic message is logged.
        val error: String? = null
        Log.e("WIFI Settings", error ?: "Connection error")
        lifecycleScope.launch { SettingsConnectCoroutine(this@WifiSettingsActivity)() }
    }

    override fun submitNetworks() {
        // Replaces the list contents with a one-element list holding only the adapter's
        // connectedNetwork.
        networksAdapter.setNetworks(listOf(networksAdapter.connectedNetwork))
    }

    override fun onScanStarted() {
        runOnUiThread(ShowLoaderErrorRunnable(this, 0))
    }

    override fun onScanFinished() {
        runOnUiThread(DispatchRunnable(this, 0))
    }

    override fun onDisconnected() = Unit

    /**
     * Skips the refresh while paused, using the flag set in onResume and onPause.
     */
    override fun refreshIfResumed() {
        if (resumed) {
            WifiRefresher.refresh(this)
        }
    }

    override fun onSsidSelected(ssid: String) = Unit

    override fun onNetworkMissing() {
        throw NullPointerException()
    }

    override fun showConnectionFailed() {
        runOnUiThread(SetSwitchStateRunnable(this))
    }

    /**
     * Switches to the main dispatcher before touching views. It shows an indeterminate progress
     * bar and a status that tells the user not to disconnect. The status also gives an estimate
     * formatted from thirty seconds.
     */
    override fun observeConnectionState() {
        lifecycleScope.launch {
            withContext(Dispatchers.Main) {

                binding.updatingOverlay.progressIndicator.isIndeterminate = true

                val connectingTitle = getString(R.string.clwifi_network_connect_establishing_mqtt_title)
                val connectingBody =
                    getString(R.string.clwifi_network_connect_dont_disconnect) + "\n" +
                        getString(R.string.clwifi_network_connect_estimated_process_time,
                            formatDuration(30, DurationUnit.SECONDS))

                setStatusText(connectingTitle, connectingBody)
            }
        }
    }

    /**
     * A function object, so it can be passed where a plain () -> Unit callback is expected.
     */
    class RetryAction(val activity: WifiSettingsActivity) : () -> Unit {

        override fun invoke() {
            WifiEvents.emitEvent(WifiAction.CurrentWifiRequest)
            activity.setAnimating(true)
        }
    }

    /** The error dialogs' retry: asks for the current Wi-Fi again with the spinner turning. */
    fun retryAndShowProgress() = RetryAction(this).invoke()

    /** The error dialogs' cancel: leaves the screen. */
    fun exit() = CancelAction(this).invoke()

    /**
     * A function object like RetryAction, whose only effect is finishing the activity.
     */
    class CancelAction(val activity: WifiSettingsActivity) : () -> Unit {

        override fun invoke() {
            activity.finish()
        }
    }

    companion object {
        @JvmField
        val DEFAULT_INDEX = 0
    }
}
