/*
 * Robolectric tests of recording a ride from a paired bike on the dashboard. Each test sets the
 * bike's values or switches it off, feeds location fixes through the test system, and checks what
 * the live display shows or what reaches the replacement server. The sending test also reads the
 * app's ride database directly through SQLite, to see that the local copy is dropped after the
 * upload.
 */
package com.torrodex.ebike

import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import android.location.Location
import android.location.LocationManager
import androidx.test.core.app.ApplicationProvider
import com.torrodex.ebike.ui.RideApp
import com.torrodex.ebike.unsorted.activities.dashboard.DashboardActivity
import com.torrodex.ebike.unsorted.activities.dashboard.SettingsActivity
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.Bike
import standin.ReplacementServer

/** Recording a ride from the dashboard, with the battery-optimisation prompt, and sending it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class RideTest {

    private val app = ApplicationProvider.getApplicationContext<RideApp>()
    private val system = AndroidSystem(app)
    private val rider = Rider(system)
    private val bike = Bike(app)

    @Before
    fun start() {
        ReplacementServer.start()
        system.prepareDevice()
        rider.signIn()
        rider.completeProfile("Alex", "Rider")
        rider.pairBike(bike)
    }

    @After
    fun stop() = system.endProcess()

    @Test
    fun `a ride recorded from the centre button is sent with the distance of the places passed, then dropped locally`() {
        // Per the check below, a SPEED of 1800 shows as 18.0 km/h on the live display.
        bike.values["SPEED"] = 1800
        rider.startRide()
        // The bike's speed shows, in km/h.
        rider.seeText("18.0")
        // Riding north, a fix every 1.5 s, about 56 m apart.
        val places = (0 until 5).map { Location(LocationManager.GPS_PROVIDER).apply { latitude = 50.0 + it * 0.0005; longitude = 3.0; altitude = 20.0 } }
        // Five fixes give four gaps of about 56 m each, about 222 m in all. The expected distance
        // below sums those gaps with distanceTo.
        places.forEach {
            system.locate(it)
            system.runFor(1500)
        }
        // The finish button is reached through pause, so pause is tapped first.
        rider.tap(R.id.live_display_Button_pause)
        rider.tap(R.id.live_display_button_finish)
        system.runUntil { system.top is DashboardActivity }

        // The upload can land after the dashboard shows, so the test waits for the server to list
        // a ride before reading it.
        system.runUntil { ReplacementServer.sportsTracking.rides("rider@example.org").isNotEmpty() }
        val ride = ReplacementServer.sportsTracking.rides("rider@example.org").single()
        // The sent distance must match the summed fix-to-fix distance to within 1 m.
        assertEquals(places.zipWithNext { a, b -> a.distanceTo(b).toDouble() }.sum(), ride.metres, 1.0)
        // The local row is dropped after the send, so this waits for the table to empty.
        system.runUntil { localRides() == 0L }
    }

    @Test
    fun `with auto-pause on, a ride that stands still is paused by itself`() {
        rider.tap(R.id.toolbarSettings)
        system.runUntil { system.top is SettingsActivity }
        // Auto-pause is switched on here. Back then returns to the dashboard before the ride
        // starts.
        rider.tap(R.id.fragment_settings_SwitchCompat_auto_pause)
        rider.back()
        system.runUntil { system.top is DashboardActivity }
        // The bike reports a speed of 0: it stands still.
        rider.startRide()
        rider.see { it.id == R.id.live_display_TextView_auto_pause_on }
    }

    @Test
    fun `with the bike out of reach the live display waits on the connecting screen`() {
        // With the bike off, the dashboard shows it as not connected before the ride starts.
        bike.switchOff()
        rider.seeText("Not connected")
        rider.startRide()
        rider.seeText("Connecting to E-ST 100")
    }

    /**
     * Counts the rows of local_venture_data with the database opened read-only, and use closes it
     * on each call.
     */
    private fun localRides() = SQLiteDatabase.openDatabase(app.getDatabasePath("ride-database").path, null, SQLiteDatabase.OPEN_READONLY).use { db ->
        DatabaseUtils.queryNumEntries(db, "local_venture_data")
    }
}
