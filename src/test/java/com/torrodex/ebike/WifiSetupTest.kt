/*
 * Tests the Wi-Fi setup screens against WifiHost, which answers scans with the two networks given
 * here and records each network name it is asked to join. The host is built with the test
 * instance, so it is already collecting events when start opens WifiWelcomeActivity, starts the
 * setup and picks Kitchen, leaving each test on WifiPasswordActivity. stop cancels the host's
 * event collection before ending the process.
 */
package com.torrodex.ebike

import android.content.Intent
import android.widget.EditText
import com.torrodex.coach.sportstrackingdata.wifi.WifiNetwork
import com.torrodex.connectedlocker.wifi.ui.activities.WifiNetworksActivity
import com.torrodex.connectedlocker.wifi.ui.activities.WifiPasswordActivity
import com.torrodex.connectedlocker.wifi.ui.activities.WifiSuccessActivity
import com.torrodex.connectedlocker.wifi.ui.activities.WifiWelcomeActivity
import com.torrodex.ebike.ui.RideApp
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The connected-device Wi-Fi setup screens, answered by a host app's listener. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class WifiSetupTest {

    private val app = ApplicationProvider.getApplicationContext<RideApp>()
    private val system = AndroidSystem(app)
    private val rider = Rider(system)
    private val host = WifiHost(listOf(
        WifiNetwork("Garage", WifiNetwork.SignalStrength.STRONG, WifiNetwork.EncryptionType.WPA2),
        WifiNetwork("Kitchen", WifiNetwork.SignalStrength.LOW, WifiNetwork.EncryptionType.WPA2),
    ))

    @Before
    fun start() {
        system.prepareDevice()
        system.open(Intent(app, WifiWelcomeActivity::class.java))
        rider.tap(R.id.configureButton)
        // The host answers a scan about 300 ms after the request, so the network list has to be
        // waited for.
        system.runUntil { system.top is WifiNetworksActivity }
        // Kitchen, the network with the low signal, is chosen by its shown text.
        rider.tap("Kitchen")
        system.runUntil { system.top is WifiPasswordActivity }
    }

    @After
    fun stop() {
        host.stop()
        system.endProcess()
    }

    @Test
    fun networkChosenFromTheScanIsSetUp() {
        (rider.see { it.id == R.id.passwordEditText } as EditText).setText("secret-1")
        rider.tap(R.id.buttonWifiPasswordSubmit)
        // The host answers the set request with a success result, enrollment at 100, then the two
        // enrolled events in order.
        system.runUntil { system.top is WifiSuccessActivity }
        // Exactly one name was sent, and it is the network tapped in start.
        assertEquals(listOf("Kitchen"), host.sent)
    }

    @Test
    fun emptyPasswordIsNotSent() {
        val password = rider.see { it.id == R.id.passwordEditText } as EditText
        password.setText("secret-1")
        // Typed, then cleared, so the check covers a button that must turn off again, not one that
        // was never on.
        password.setText("")
        // 1.5 s is well past the host's 300 ms answer delay, so a request sent by mistake would
        // have been recorded.
        system.runFor(1500)
        // A disabled button takes no tap.
        assertFalse(system.top!!.findViewById<android.view.View>(R.id.buttonWifiPasswordSubmit).isEnabled)
        assertEquals(emptyList<String>(), host.sent)
        // The exact class shows the screen did not move on.
        assertEquals(WifiPasswordActivity::class.java, system.top!!.javaClass)
    }
}
