package com.torrodex.ebike

import android.content.Intent
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import com.torrodex.coach.sportstrackingdata.wifi.WifiNetwork
import com.torrodex.connectedlocker.wifi.ui.activities.WifiNetworksActivity
import com.torrodex.connectedlocker.wifi.ui.activities.WifiPasswordActivity
import com.torrodex.connectedlocker.wifi.ui.activities.WifiSuccessActivity
import com.torrodex.connectedlocker.wifi.ui.activities.WifiWelcomeActivity
import com.torrodex.ebike.ui.RideApp
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The host app's part of the Wi-Fi setup screens (README "Wi-Fi setup screens"): a WifiHost answers the
 * screens' actions from the networks given here and keeps what is sent to it; the run opens
 * WifiWelcomeActivity, picks a network, types a password and reaches the success screen, printing each
 * screen's texts and what the host received. Run with `mvn -B test -Dtest=WifiSetupExample`.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class WifiSetupExample {

    private val app = ApplicationProvider.getApplicationContext<RideApp>()
    private val system = AndroidSystem(app)
    private val rider = Rider(system)

    @Test
    fun run() {
        system.prepareDevice()
        // Created before the screens open, since it only answers once its collector runs.
        val host = WifiHost(listOf(
            WifiNetwork("Garage", WifiNetwork.SignalStrength.STRONG, WifiNetwork.EncryptionType.WPA2),
            WifiNetwork("Kitchen", WifiNetwork.SignalStrength.LOW, WifiNetwork.EncryptionType.WPA2),
        ))
        system.open(Intent(app, WifiWelcomeActivity::class.java))
        rider.printScreen()
        rider.tap(R.id.configureButton)
        system.runUntil { system.top is WifiNetworksActivity }
        // Waits for the scan results, which come 300 ms after the scan.
        rider.seeText("Kitchen")
        rider.printScreen()
        rider.tap("Kitchen")
        system.runUntil { system.top is WifiPasswordActivity }
        (rider.see { it.id == R.id.passwordEditText } as EditText).setText("secret-1")
        rider.printScreen()
        rider.tap(R.id.buttonWifiPasswordSubmit)
        system.runUntil { system.top is WifiSuccessActivity }
        rider.printScreen()
        println("Host received: ${host.sent}")
        // The host is stopped before the process ends.
        host.stop()
        system.endProcess()
    }
}
