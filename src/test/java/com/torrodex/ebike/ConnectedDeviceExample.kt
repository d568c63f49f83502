/*
 * Prints, rather than asserts, what the pairing, care and device-details screens show when a host
 * app opens them with intent extras. Everything runs as one sequence. A PairingBus listener is
 * registered first so it hears the pairing. The instructions screen then leads to the scan and
 * success screens. The care and details screens are opened directly afterwards, and each screen is
 * printed once it is on top.
 */
package com.torrodex.ebike

import android.content.Intent
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.torrodex.coach.sportstrackingdata.instructions.CLCareConfiguration
import com.torrodex.coach.sportstrackingdata.instructions.CareStep
import com.torrodex.coach.sportstrackingdata.instructions.InstructionStep
import com.torrodex.coach.sportstrackingdata.instructions.PairingConfiguration
import com.torrodex.coach.sportstrackingdata.instructions.ScreenOrientation
import com.torrodex.coach.sportstrackingdata.lifecycle.ScreenLifecycleListener
import com.torrodex.connectedlocker.common.pairing.PairingBus
import com.torrodex.connectedlocker.pairing.ui.care.CareFlowInstructionsActivity
import com.torrodex.connectedlocker.pairing.ui.details.DeviceDetailsActivity
import com.torrodex.connectedlocker.pairing.ui.instructions.PairingInstructionsActivity
import com.torrodex.connectedlocker.pairing.ui.scan.PairingScanActivity
import com.torrodex.connectedlocker.pairing.ui.success.PairingSuccessActivity
import com.torrodex.ebike.ui.RideApp
import java.util.regex.Pattern
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.Bike
import standin.ReplacementServer

/**
 * The host app's part of the connected-device screens (README "Connected-device screens"): it opens the
 * pairing instructions for the bike stand-in's names, goes through the scan to the success screen and
 * prints what PairingBus delivered, then opens the care flow and the device details of that bike and
 * prints their texts. Run with `mvn -B test -Dtest=ConnectedDeviceExample`.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class ConnectedDeviceExample {

    private val app = ApplicationProvider.getApplicationContext<RideApp>()
    private val system = AndroidSystem(app)
    private val rider = Rider(system)
    private val bike = Bike(app)

    @Test
    fun run() {
        ReplacementServer.start()
        system.prepareDevice()
        bike.switchOn()
        // Each lifecycle callback is printed as one pairing event: onStart for selection, onResume
        // for authentication, onPause for disconnection and onStop for a connection error. The
        // listener is registered with a scope on the Default dispatcher.
        PairingBus.listen(object : ScreenLifecycleListener {
            override fun onStart() = println("PairingBus: device selected")
            override fun onResume() = println("PairingBus: device authenticated")
            override fun onPause() = println("PairingBus: device disconnected")
            override fun onStop() = println("PairingBus: device connect error")
        }, CoroutineScope(Dispatchers.Default))

        // The scan looks for names matching ES100- followed by four digits, after one instruction
        // step, in portrait orientation, with only a start button on success.
        val config = PairingConfiguration(
            null, null, "E-bike", "es100", false, listOf(InstructionStep("Switch the bike on", "Press its power button.", null, null)),
            Pattern.compile("ES100-\\d{4}"), null, null, PairingConfiguration.SuccessButtonsConfiguration.START_ONLY, 10_000,
            null, null, ScreenOrientation.PORTRAIT, false
        )
        // Both extras carry the same configuration object.
        system.open(Intent(app, PairingInstructionsActivity::class.java).putExtra("ARGS_CONFIG", config).putExtra("args_instructions_config", config))
        rider.printScreen()
        rider.tap(R.id.primaryButton)
        system.runUntil { system.top is PairingScanActivity }
        rider.printScreen()
        // The scan row is the TextView whose text equals the bike's name, so the bike must be
        // switched on and its name must match the pattern above.
        rider.tap { it is TextView && it.text.toString() == bike.name }
        system.runUntil { system.top is PairingSuccessActivity }
        rider.printScreen()

        // Two care steps, the second with a link, plus the same es100 value that the pairing
        // configuration uses.
        val care = CLCareConfiguration(
            listOf(CareStep("Charge the battery fully once a month."), CareStep("Read the manual", "Documents", "https://example.org/manual")),
            "https://example.org/store", 10, 0, "1.0", "member-1", "es100", null, "Alex Rider", "rider@example.org"
        )
        system.open(Intent(app, CareFlowInstructionsActivity::class.java).putExtra("args_care_config", care))
        rider.printScreen()
        // The details screen gets the bike's address and name directly, not from the pairing
        // above.
        system.open(Intent(app, DeviceDetailsActivity::class.java).putExtra("ARGS_MACADDRESS", bike.address).putExtra("ARGS_DEVICE_NAME", bike.name))
        rider.printScreen()
        // There is no @After method here, so the process is ended at the end of the run.
        system.endProcess()
    }
}
