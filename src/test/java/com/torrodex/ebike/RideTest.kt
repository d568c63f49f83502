package com.torrodex.ebike

import androidx.test.core.app.ApplicationProvider
import com.torrodex.ebike.ui.RideApp
import com.torrodex.ebike.ui.ignorebatteryoptimizations.IgnoreBatteryOptimizationsActivity
import com.torrodex.ebike.ui.livedisplay.LiveDisplayActivity
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.Bike
import standin.ReplacementServer

/** J6 and J9: starting a ride from the dashboard, with the battery-optimisation prompt. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class RideTest {

    private val app = ApplicationProvider.getApplicationContext<RideApp>()
    private val system = AndroidSystem(app)
    private val rider = Rider(system)

    @Before
    fun start() {
        ReplacementServer.start()
        system.prepareDevice()
        rider.signIn()
        rider.completeProfile("Alex", "Rider")
        rider.pairBike(Bike(app))
    }

    @After
    fun stop() = system.endProcess()

    @Test
    fun `the centre button asks for the battery exemption, then opens the live display`() {
        rider.tap(R.id.fabCenter)
        system.runUntil { system.top is IgnoreBatteryOptimizationsActivity }
        rider.tap(R.id.ignore_battery_optimizations_Button_allow)
        system.runUntil { system.top is LiveDisplayActivity }
        rider.see { it.id == R.id.live_display_Button_pause }
    }
}
