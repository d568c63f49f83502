/*
 * Shows a list of Wi-Fi networks and reacts to the scan and connection callbacks of NetworksView.
 * onCreate builds the view binding and adapter, starts a connectivity listener on an IO scope,
 * then shows the scan spinner and emits StartScan. Most callbacks pass their work to small
 * runnables on the UI thread or to coroutines on lifecycleScope. The resumed flag, set in onResume
 * and cleared in onPause, decides whether showNetworksIfResumed does anything. connectionJob lives
 * from onCreate until onDestroy cancels it.
 */
package com.torrodex.connectedlocker.wifi.ui.activities

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.torrodex.coach.sportstrackingdata.adapters.NetworksAdapter
import com.torrodex.coach.sportstrackingdata.databinding.ActivityWifiNetworksBinding
import com.torrodex.coach.sportstrackingdata.wifi.WifiAction as WifiEvent
import com.torrodex.coach.sportstrackingdata.wifi.WifiNetwork
import com.torrodex.coach.sportstrackingdata.component.ClosableScreenView
import com.torrodex.coach.sportstrackingdata.ui.formatDuration
import com.torrodex.coach.sportstrackingdata.views.NetworksView
import com.torrodex.coach.sportstrackingdata.wifi2.BaseToolbarActivity
import com.torrodex.coach.sportstrackingdata.wifi2.ErrorDialogRunnable
import com.torrodex.coach.sportstrackingdata.wifi2.ErrorScreenState
import com.torrodex.coach.sportstrackingdata.wifi2.NetworkConnectionObserver
import com.torrodex.coach.sportstrackingdata.wifi2.NetworksConnectCoroutine
import com.torrodex.coach.sportstrackingdata.wifi2.NetworksRefreshCoroutine
import com.torrodex.coach.sportstrackingdata.wifi2.ProgressHideRunnable
import com.torrodex.coach.sportstrackingdata.wifi2.ResetNetworksAction
import com.torrodex.coach.sportstrackingdata.wifi2.ResetUiRunnable
import com.torrodex.coach.sportstrackingdata.wifi2.SwitchStateRunnable
import com.torrodex.coach.sportstrackingdata.wifi2.VisibilityRunnable
import com.torrodex.coach.sportstrackingdata.wifi2.WifiNetworksCallback
import com.torrodex.coach.sportstrackingdata.wifi.launchOnActivity
import com.torrodex.connectedlocker.common.wifi.WifiEvents
import com.torrodex.ebike.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.time.DurationUnit

class WifiNetworksActivity : BaseToolbarActivity(), NetworksView {
    /**
     * Registered as a field so that it exists before the activity starts, which
     * registerForActivityResult requires. Results go to a WifiNetworksCallback bound to this
     * activity.
     */
    val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), WifiNetworksCallback(this))
    /**
     * True only between onResume and onPause, and read by showNetworksIfResumed.
     */
    var resumed = false
    lateinit var binding: ActivityWifiNetworksBinding
    /**
     * Holds the job returned by startListeningConnectivityState; onDestroy cancels it and sets it
     * back to null.
     */
    var connectionJob: Job? = null
    lateinit var networksAdapter: NetworksAdapter

    companion object {
        const val defaultCode = 0

        /**
         * Only OPEN networks go straight to WifiSuccessActivity. Every other case goes to
         * WifiPasswordActivity, including a null network, whose null encryptionType is not OPEN. A
         * null network sends the args_custom_network flag instead of args_network, so the target
         * receives exactly one of the two extras.
         */
        @JvmStatic
        fun openNetwork(
            activity: WifiNetworksActivity,
            network: WifiNetwork?,
        ) {
            val clazz =
                if (network?.encryptionType == WifiNetwork.EncryptionType.OPEN) {
                    WifiSuccessActivity::class.java
                } else {
                    WifiPasswordActivity::class.java
                }

            val intent = Intent(activity, clazz)

            if (network == null) {
                intent.putExtra("args_custom_network", true)
            } else {
                intent.putExtra("args_network", network)
            }

            activity.launcher.launch(intent)

            // This activity is finished only after the success screen is launched; it stays open
            // behind the password screen.
            if (clazz == WifiSuccessActivity::class.java) {
                activity.finish()
            }
        }
    }

    override fun onConnectionCancelled() {
    }

    /**
     * Blocks the calling thread for 500 ms after asking the adapter to refresh.
     */
    override fun refreshAdapter() {
        networksAdapter.refresh()
        Thread.sleep(500)
    }

    override fun refreshNetworks() {
        runOnUiThread(SwitchStateRunnable(this))
    }

    override fun submitCurrentNetwork() {
        // Passes the adapter a one-item list holding only its currentNetwork.
        networksAdapter.submit(listOf(networksAdapter.currentNetwork))
    }

    override fun hideOverlay() {
        runOnUiThread(ProgressHideRunnable(0, this))
    }

    override fun showDisconnectDialog() {
        runOnUiThread(VisibilityRunnable(this, false))
        // The first callback asks WifiEvents for the current Wi-Fi again, and the second closes
        // this screen; the last argument is left null.
        val disconnectLoaderState =
            ErrorScreenState(
                ClosableScreenView(),
                { WifiEvents.emitEvent(WifiEvent.CurrentWifiRequest) },
                { finish() },
                null,
            )

        launchOnActivity(this, disconnectLoaderState)
    }

    override fun onNetworkSelected(ssid: String) {}

    override fun onNetworksEmpty() {}

    /**
     * Calls that arrive while the activity is paused are dropped, not queued for later.
     */
    override fun showNetworksIfResumed() {
        if (resumed) {
            runOnUiThread(ResetUiRunnable(this))
        }
    }

    override fun onRetry() {
    }

    override fun onScanError() {
        Log.e("WIFI Networks", "Scan failed")
        // Logs the failure, then runs NetworksRefreshCoroutine in lifecycleScope, so the coroutine
        // is cancelled along with the activity.
        lifecycleScope.launch(block = NetworksRefreshCoroutine(this, null))
    }

    override fun onScanPaused() {
        // Do nothing
    }

    override fun loadNetworks() {
        lifecycleScope.launch(block = NetworksConnectCoroutine(this, null))
    }

    override fun showMqttProgress() {
        lifecycleScope.launch {
            // Overlay views are touched only on the main dispatcher.
            withContext(Dispatchers.Main) {
                binding.updatingOverlay.indicator.isIndeterminate = true
                // The subtitle is two lines: the "don't disconnect" text, a newline, and the
                // estimated time with a 30-second duration formatted into it.
                setTitleAndSubtitle(
                    getString(R.string.clwifi_network_connect_establishing_mqtt_title),
                    getString(R.string.clwifi_network_connect_dont_disconnect) +
                            "\n" +
                            getString(
                                R.string.clwifi_network_connect_estimated_process_time,
                                formatDuration(30, DurationUnit.SECONDS),
                            ),
                )
            }
        }
    }

    override fun showError(errorEncountered: WifiEvent.ScanFailure) {
        runOnUiThread(ErrorDialogRunnable(this, errorEncountered))
    }

    /**
     * Turns on the indeterminate spinner, then asks for a scan. onCreate calls this only after the
     * connectivity listener has started.
     */
    fun showProgress() {
        val progressBar = binding.scanSpinner
        progressBar.isIndeterminate = true
        progressBar.visibility = View.VISIBLE
        WifiEvents.emitEvent(WifiEvent.StartScan)
    }

    fun setTitleAndSubtitle(
        title: String,
        subtitle: String,
    ) {
        val overlay = binding.updatingOverlay
        overlay.title.text = title
        overlay.subtitle.text = subtitle
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val inflater = layoutInflater

        // Inflated with no parent and not attached; the root is set as content only after the
        // toolbar, adapter and list are set up.
        val viewBinding = ActivityWifiNetworksBinding.inflate(inflater, null, false)
        binding = viewBinding

        with(binding) {
            setUpToolbar(toolbar)

            networksAdapter =
                NetworksAdapter(
                    this@WifiNetworksActivity,
                    NetworkConnectionObserver(this@WifiNetworksActivity),
                    ResetNetworksAction(this@WifiNetworksActivity),
                )
            val recyclerView = binding.networksRv

            // The divider is added only if the drawable resolves; otherwise the list has no
            // decoration.
            ContextCompat.getDrawable(this@WifiNetworksActivity, R.drawable.item_decoration)?.let {
                val decor =
                    DividerItemDecoration(recyclerView.context, DividerItemDecoration.VERTICAL).apply {
                        setDrawable(it)
                    }
                recyclerView.addItemDecoration(decor)
            }

            recyclerView.isNestedScrollingEnabled = false
            recyclerView.adapter = networksAdapter
            recyclerView.layoutManager = LinearLayoutManager(this@WifiNetworksActivity)

            setContentView(root)
        }

        // This scope is not bound to the activity lifecycle, so the returned job is kept for
        // onDestroy to cancel.
        connectionJob =
            WifiEvents.startListeningConnectivityState(
                this,
                CoroutineScope(Dispatchers.IO),
            )

        showProgress()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelled with no cause, then cleared so the finished job is not kept.
        connectionJob?.cancel(null)
        connectionJob = null
    }

    override fun onPause() {
        super.onPause()
        resumed = false
    }

    override fun onResume() {
        super.onResume()
        resumed = true
    }
}
