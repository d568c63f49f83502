/*
 * Runs the Wi-Fi password screen. It reads the target network and a custom-network flag from the
 * intent, sets up the title and the input fields, and starts collecting Wi-Fi events. It then
 * reacts to the listener callbacks by updating the status views or moving on. Two shared boolean
 * refs link the password and SSID text listeners. The `resumed` flag, set in onResume and onPause,
 * decides whether a connection status opens the next screen. The event job is cancelled in
 * onDestroy.
 */
package com.torrodex.connectedlocker.wifi.ui.activities

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.torrodex.coach.sportstrackingdata.databinding.WifiPasswordBinding
import com.torrodex.coach.sportstrackingdata.extensions.onTextChanged
import com.torrodex.coach.sportstrackingdata.ui.formatDuration
import com.torrodex.coach.sportstrackingdata.listener.WifiStatusListener
import com.torrodex.coach.sportstrackingdata.navigation.openNextScreen
import com.torrodex.coach.sportstrackingdata.wifi.WifiAction as WifiError
import com.torrodex.coach.sportstrackingdata.wifi.WifiNetwork
import com.torrodex.coach.sportstrackingdata.wifi2.BaseToolbarActivity
import com.torrodex.coach.sportstrackingdata.wifi2.ConnectionErrorCoroutine
import com.torrodex.coach.sportstrackingdata.wifi2.EnableSwitchRunnable
import com.torrodex.coach.sportstrackingdata.wifi2.PasswordFieldsEnabler
import com.torrodex.coach.sportstrackingdata.wifi2.PasswordSubmitClickListener
import com.torrodex.coach.sportstrackingdata.wifi2.ShowEnrollingTitleCoroutine
import com.torrodex.coach.sportstrackingdata.wifi2.SubmitEnabledUpdater
import com.torrodex.connectedlocker.common.wifi.WifiEvents
import com.torrodex.ebike.R
import kotlin.time.DurationUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

class WifiPasswordActivity : BaseToolbarActivity(), WifiStatusListener {

    /**
     * Null when the intent has no `args_network` extra or the extra is not a WifiNetwork.
     */
    var network: WifiNetwork? = null
    lateinit var binding: WifiPasswordBinding

    var customNetwork: Boolean = false
    var job: Job? = null
    var resumed = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = WifiPasswordBinding.inflate(layoutInflater)
        // API 33 added the typed getParcelableExtra overload. Older versions use the untyped call
        // with a safe cast, so a wrong type yields null rather than a crash.
        network = if (Build.VERSION.SDK_INT >= 33) intent.getParcelableExtra("args_network", WifiNetwork::class.java)
        else intent.getParcelableExtra<Parcelable>("args_network") as? WifiNetwork
        customNetwork = intent.getBooleanExtra("args_custom_network", false)
        setContentView(binding.root)
        setUpToolbar(binding.toolbar)
        // The IO scope built here is not tied to the activity lifecycle, so the returned job is
        // kept for onDestroy to cancel.
        job = WifiEvents.collectWifiEvents(this, CoroutineScope(Dispatchers.IO))

        // Flags shared by the password and SSID text listeners
        val passwordFilled = Ref.BooleanRef()
        // Both refs go to both listeners so each can read the other field's state. `ssidFilled`
        // keeps its default false unless the custom-network SSID listener below is attached.
        val ssidFilled = Ref.BooleanRef()
        binding.passwordEditText.onTextChanged(SubmitEnabledUpdater(passwordFilled, this, ssidFilled))
        if (customNetwork) {
            binding.ssidEditText.onTextChanged(PasswordFieldsEnabler(ssidFilled, this, passwordFilled))
        }

        // A custom network gets a fixed title. Otherwise the chosen network's SSID is formatted
        // into the title string.
        binding.title.text = if (customNetwork) getString(R.string.clwifi_custom_network_title)
        else getString(R.string.clwifi_network_password_title).format(network?.ssid)


        //getting the progress bar for connection
        with(binding.layoutNetworkStatus.progressBar) {
            // The bar starts indeterminate. The max of 100 only matters if it is later switched to
            // determinate.
            max = 100
            isIndeterminate = true
        }

        //IF custom network Toggle to SSID and PASSWORD field
        if (customNetwork) {
            // Custom networks show the SSID-and-password layout and hide the single password
            // input.
            binding.layoutPasswordInputs.visibility = View.VISIBLE
            binding.inputPassword.visibility = View.GONE
        }
        //Submit Password button onClick
        binding.buttonWifiPasswordSubmit.setOnClickListener(PasswordSubmitClickListener(this, 0))
    }
    override fun showConnectionStatus() {
        // Navigation happens only between onResume and onPause. A status that arrives while paused
        // is dropped, not deferred.
        if (resumed) openNextScreen(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the reference after cancelling means a second onDestroy has nothing to cancel.
        job?.cancel()
        job = null
    }

    override fun onConnectStart() {
        // lifecycleScope ties this coroutine to the activity, so it is cancelled when the activity
        // is destroyed.
        lifecycleScope.launch(block = ShowEnrollingTitleCoroutine(this, null))
    }
    override fun onConnectSuccess() {
        // Posted to the UI thread because this callback may arrive from the IO-scoped event
        // collector.
        runOnUiThread(EnableSwitchRunnable(this))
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
     * These overrides are deliberately empty, so their events change nothing on this screen.
     */
    override fun onPasswordSubmitted() {}
    override fun onSsidSelected(ssid: String) {}
    override fun onPasswordChanged() {}
    override fun showEstablishingMqtt() {
        lifecycleScope.launch() {
            // View updates are made on the main dispatcher.
            withContext(Dispatchers.Main) {
                binding.layoutNetworkStatus.progressBar.isIndeterminate = true
                // The sub-status joins two lines with a newline. The second line holds the
                // estimated time formatted from 30 seconds.
                setStatusText(
                    getString(R.string.clwifi_network_connect_establishing_mqtt_title),
                    getString(R.string.clwifi_network_connect_dont_disconnect) + "\n" + getString(R.string.clwifi_network_connect_estimated_process_time, formatDuration(30, DurationUnit.SECONDS))
                )
            }
        }
    }
    override fun onScanStarted() {}

    override fun onConnectFailed() {
        Log.e("WIFI Password", "Connection failed")
        // The failure is logged first, then the error handling runs in a coroutine on
        // lifecycleScope.
        lifecycleScope.launch(block = ConnectionErrorCoroutine(this, null))
    }
    override fun onNetworkLost() {}
    override fun onNetworkSelected() {}
    override fun onDisconnected() {}
    override fun onTimeout() {}
    override fun onError(errorEncountered: WifiError.ScanFailure) {}
    override fun onRetry() {}
    /**
     * Writes the top and bottom lines of the status layout. It must run on the main thread and
     * only after onCreate has set the lateinit binding.
     */
    fun setStatusText(status: String, subStatus: String) {
        with(binding.layoutNetworkStatus) {
            textProgressTop.text = status
            textProgressBottom.text = subStatus
        }
    }
}
