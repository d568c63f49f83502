/*
 * Robolectric tests of the pairing flow for a user who has just signed in and sent a profile,
 * driven through Rider against a Bike object and the replacement server. Setup stops once the
 * profile is sent, and each test then walks the pairing screens from the pairing screen on. Only
 * pairBike switches the bike on, so a test that scans without it finds nothing advertising.
 */
package com.torrodex.ebike

import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.torrodex.coach.sportstrackingdata.callbacks.RideAppComponent
import com.torrodex.ebike.ui.RideApp
import com.torrodex.ebike.unsorted.activities.dashboard.DashboardActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.Bike
import standin.ReplacementServer

/** A new user signs in and pairs the bike stand-in over Bluetooth LE, from the start. */
@RunWith(RobolectricTestRunner::class)
class PairingTest {

    private val app = ApplicationProvider.getApplicationContext<RideApp>()
    private val system = AndroidSystem(app)
    private val rider = Rider(system)
    /**
     * Its address is what a successful pairing must store in the local store.
     */
    private val bike = Bike(app)

    @Before
    fun start() {
        ReplacementServer.start()
        system.prepareDevice()
        rider.signIn()
        rider.completeProfile("Alex", "Rider")
    }

    @After
    fun stop() = system.endProcess()

    @Test
    fun `a signed-in user pairs the bike and reaches the dashboard, where the next start goes too`() {
        rider.pairBike(bike)
        // The stored device is read from the local store obtained through the app's generated
        // component. first() takes the flow's current value.
        val preferences = (app.generatedComponent() as RideAppComponent).localStore.get()
        assertEquals(bike.address, runBlocking { preferences.observeBluetoothDevice().first() })

        // A second launch, with the device stored, must skip sign-in and pairing and reach the
        // dashboard.
        system.launch()
        system.runUntil { system.top is DashboardActivity }
    }

    @Test
    fun `the tutorial's back arrow goes back to the Bluetooth step`() {
        // This stops on the tutorial step after the Bluetooth one, where the device-done button
        // shows.
        rider.reachTutorialSecondStep()
        rider.see { it.id == R.id.btnInstructionDeviceDone }
        rider.tap(R.id.pairingTutorialBack)
        rider.see { it.id == R.id.btnPairingInstructionBleDone }
    }

    @Test
    fun `with no bike advertising the scan ends on the scan-error help`() {
        rider.startScanning()
        // With nothing found, the scan gets up to 45 seconds of run time to end on the help
        // fragment found by its tag.
        system.runUntil(seconds = 45) {
            (system.top as? FragmentActivity)?.supportFragmentManager?.findFragmentByTag("HelpPageScanFragment") != null
        }
    }
}
