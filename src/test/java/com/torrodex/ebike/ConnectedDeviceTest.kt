/*
 * Tests the pairing screens as a host app opens them. Each test builds a configuration, opens the
 * instructions screen and steps through to the scan. The name pattern passed to openPairing
 * decides the outcome: the first test uses a pattern the bike's name matches and pairs it, while
 * the second uses one it does not match and expects an empty, retryable list. A PairingBus
 * listener records the events a host would receive, and the pairing test checks them.
 */
package com.torrodex.ebike

import android.content.Intent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.torrodex.ebike.ui.RideApp
import com.torrodex.coach.sportstrackingdata.instructions.InstructionStep
import com.torrodex.coach.sportstrackingdata.instructions.PairingConfiguration
import com.torrodex.coach.sportstrackingdata.instructions.ScreenOrientation
import com.torrodex.coach.sportstrackingdata.lifecycle.ScreenLifecycleListener
import com.torrodex.connectedlocker.common.pairing.PairingBus
import com.torrodex.connectedlocker.pairing.ui.instructions.PairingInstructionsActivity
import com.torrodex.connectedlocker.pairing.ui.scan.PairingScanActivity
import com.torrodex.connectedlocker.pairing.ui.success.PairingSuccessActivity
import java.util.regex.Pattern
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.Bike
import standin.ReplacementServer

/** The connected-device pairing screens, opened as a host app opens them. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class ConnectedDeviceTest {

    private val app = ApplicationProvider.getApplicationContext<RideApp>()
    private val system = AndroidSystem(app)
    private val rider = Rider(system)
    private val bike = Bike(app)

    @Before
    fun start() {
        ReplacementServer.start()
        system.prepareDevice()
        bike.switchOn()
    }

    @After
    fun stop() = system.endProcess()

    /** The host's intent: one instruction step, then a scan for the names that [pattern] matches. */
    private fun openPairing(pattern: String) {
        val config = PairingConfiguration(
            null, null, "E-bike", "es100", false, listOf(InstructionStep("Switch the bike on", "Press its power button.", null, null)),
            Pattern.compile(pattern), null, null, PairingConfiguration.SuccessButtonsConfiguration.START_ONLY, 10_000,
            null, null, ScreenOrientation.PORTRAIT, false
        )
        system.open(Intent(app, PairingInstructionsActivity::class.java).putExtra("ARGS_CONFIG", config).putExtra("args_instructions_config", config))
        // Checks that the instruction step is on screen before leaving it, so a screen that failed
        // to open is caught here rather than at the scan.
        rider.seeText("Switch the bike on")
        rider.tap(R.id.primaryButton)
        system.runUntil { system.top is PairingScanActivity }
    }

    @Test
    fun `the bike found by the scan is paired, and the host hears of it`() {
        val events = mutableListOf<String>()
        // Only onStart and onStop are recorded and the other two callbacks do nothing, so events
        // holds only selections and connection errors.
        PairingBus.listen(object : ScreenLifecycleListener {
            override fun onStart() { events += "selected" }
            override fun onStop() { events += "connect error" }
            override fun onResume() {}
            override fun onPause() {}
        }, CoroutineScope(Dispatchers.Default))
        openPairing("ES100-\\d{4}")
        rider.tap { it is android.widget.TextView && it.text.toString() == bike.name }
        system.runUntil { system.top is PairingSuccessActivity }
        // Waiting for the first event and then asserting the whole list requires the first event
        // to be a selection, with no connection error recorded before the check.
        system.runUntil { events.isNotEmpty() }
        assertEquals(listOf("selected"), events)
    }

    @Test
    fun `with no device of the name the scan shows the empty list to retry`() {
        // The bike's name matches the ES100 pattern used above, not this one, so the scan has
        // nothing to list.
        openPairing("LOCK-\\d{4}")
        system.runFor(2500)
        val scan = system.top as PairingScanActivity
        assertEquals(View.VISIBLE, scan.binding.resultsView.visibility)
        assertEquals(0, scan.scanAdapter.itemCount)
        // An empty result still shows the results view, with zero items and a visible retry
        // button.
        rider.see { it.id == scan.binding.retryButton.id && it.isShown }
    }
}
