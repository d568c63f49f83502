/*
 * Sets up a signed-in user with a paired bike and two rides on the replacement server's
 * sports-tracking API. It then checks the dashboard's ride list, the favourite-stat choice and the
 * connection state. The rides are added before sign-in, so they are already on the server when the
 * dashboard first loads. The favourite stat is picked on a separate screen and read back from the
 * dashboard's card.
 */
package com.torrodex.ebike

import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.torrodex.ebike.ui.RideApp
import com.torrodex.ebike.ui.statistic.SelectFavoriteStatActivity
import com.torrodex.ebike.unsorted.activities.dashboard.DashboardActivity
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.Bike
import standin.ReplacementServer
import standin.SportsTrackingApi
import java.time.OffsetDateTime

/** The dashboard of a user with a paired bike and two rides on the sports-tracking API, on a phone-sized screen. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class DashboardTest {

    private val app = ApplicationProvider.getApplicationContext<RideApp>()
    private val system = AndroidSystem(app)
    private val rider = Rider(system)
    private val bike = Bike(app)

    @Before
    fun start() {
        ReplacementServer.start()
        system.prepareDevice()
        // Two rides this month, 40 and 35 minutes long, recorded before.
        val month = OffsetDateTime.now().withDayOfMonth(1).withHour(6)
        ReplacementServer.sportsTracking.addRide("rider@example.org",
            SportsTrackingApi.Ride("ride-1", "Morning ride", month, seconds = 2400, metres = 12_400.0, ascent = 120.0))
        ReplacementServer.sportsTracking.addRide("rider@example.org",
            SportsTrackingApi.Ride("ride-2", "Evening ride", month.plusHours(10), seconds = 2100, metres = 9_800.0, ascent = 80.0))
        rider.signIn()
        rider.completeProfile("Alex", "Rider")
        rider.pairBike(bike)
    }

    @After
    fun stop() = system.endProcess()

    @Test
    fun `the dashboard lists the rides and shows their summed time as the favourite stat`() {
        rider.seeText("Morning ride")
        rider.seeText("Evening ride")

        rider.tap(R.id.dashboardFavoriteStatCard)
        system.runUntil { system.top is SelectFavoriteStatActivity }
        rider.tap(R.id.timeStatCard)
        system.runUntil { system.top is DashboardActivity }
        system.runUntil {
            // The summed time is 2400 + 2100 = 4500 s, or 75 minutes, which the card must show as
            // 1h15.
            system.top!!.findViewById<View>(R.id.dashboardFavoriteStatCard).findViewById<TextView>(R.id.valueText).text.toString() == "1h15"
        }
    }

    @Test
    fun `with the bike out of reach the card shows it not connected`() {
        // The bike is switched off before launch, so it is out of reach for this whole start.
        bike.switchOff()
        system.launch()
        // Waits up to 90 seconds for the card's state text to read Not connected.
        system.runUntil(seconds = 90) {
            (system.top as? DashboardActivity)?.findViewById<TextView>(R.id.connexionStateText)?.text?.toString() == "Not connected"
        }
    }
}
