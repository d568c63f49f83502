package com.torrodex.connectedlocker.wifi.ui.activities

import android.os.Build
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.appcompat.app.AppCompatActivity
import com.torrodex.coach.sportstrackingdata.viewbinding.WifiCurrentSettingsBinding
import com.torrodex.coach.sportstrackingdata.wifi.WifiNetwork
import com.torrodex.coach.sportstrackingdata.wifi2.CurrentSettingsPasswordClickListener
import com.torrodex.coach.sportstrackingdata.wifi2.ForgetNetworkClickListener
import com.torrodex.coach.sportstrackingdata.wifi2.ForgetNetworkResultListener

/**
 * Shows the Wi-Fi network the device is connected to (extra "args_wifi_network"), with actions to
 * change its password and to forget it. A password change that succeeds ends this screen with
 * RESULT_OK.
 */
class WifiCurrentSettingsActivity : AppCompatActivity() {

    lateinit var binding: WifiCurrentSettingsBinding
    var wifiNetwork: WifiNetwork? = null

    /**
     * Registered while the activity is constructed, as result contracts must be.
     */
    val settingsLauncher = registerForActivityResult(StartActivityForResult(), ForgetNetworkResultListener(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The typed lookup exists from API 33; older versions fall back to the deprecated one.
        wifiNetwork = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("args_wifi_network", WifiNetwork::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra("args_wifi_network")
        }

        binding = WifiCurrentSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // With no network passed, or one without an ssid, the title is left empty.
        title = wifiNetwork?.ssid ?: ""

        // Listeners take the activity itself, so they read wifiNetwork and settingsLauncher as set
        // above.
        binding.passwordUpdate.root.setOnClickListener(CurrentSettingsPasswordClickListener(this))
        binding.forgetNetworkButton.setOnClickListener(ForgetNetworkClickListener(this))
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up closes this screen and returns to the caller, without navigating to a declared
        // parent. No result is set on this path.
        finish()
        return super.onSupportNavigateUp()
    }
}
