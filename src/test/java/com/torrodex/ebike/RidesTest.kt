/*
 * Robolectric tests of the rides list, in the ventures tab and on the dashboard, for a user whose
 * two rides are seeded on the replacement sports-tracking API before sign-in. A row is found by
 * its title text and walked up to its MotionLayout. That layout reads raw touches, so opening a
 * ride sends a down and an up event instead of a click. Renames and deletes are checked in the
 * server's ride store. A ride recorded while the server is unreachable is checked in the app's own
 * SQLite table and in the dashboard list, where it is marked as not sent.
 */
package com.torrodex.ebike

import android.app.Dialog
import android.os.SystemClock
import android.view.MotionEvent
import android.location.Location
import android.location.LocationManager
import android.view.View
import androidx.work.impl.constraints.trackers.activeNetworkState
import android.widget.TextView
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.test.core.app.ApplicationProvider
import com.torrodex.ebike.ui.RideApp
import com.torrodex.ebike.unsorted.activities.dashboard.DashboardActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import standin.Bike
import standin.ReplacementServer
import standin.SportsTrackingApi
import java.time.OffsetDateTime

/** The rides list of a user with two rides on the sports-tracking API: rename, details, delete. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class RidesTest {

    private val app = ApplicationProvider.getApplicationContext<RideApp>()
    private val system = AndroidSystem(app)
    private val rider = Rider(system)
    private val bike = Bike(app)
    /**
     * Rides are seeded and read back under this account.
     */
    private val email = "rider@example.org"

    @Before
    fun start() {
        ReplacementServer.start()
        system.prepareDevice()
        // Both seeded rides fall on the same day two days ago, at 6:00 and 16:00. That makes
        // Evening ride the later one, and the dashboard test expects it before Morning ride.
        val day = OffsetDateTime.now().minusDays(2).withHour(6)
        ReplacementServer.sportsTracking.addRide(email,
            SportsTrackingApi.Ride("ride-1", "Morning ride", day, seconds = 2400, metres = 12_400.0, ascent = 120.0))
        ReplacementServer.sportsTracking.addRide(email,
            SportsTrackingApi.Ride("ride-2", "Evening ride", day.plusHours(10), seconds = 2100, metres = 9_800.0, ascent = 80.0))
        rider.signIn()
        rider.completeProfile("Alex", "Rider")
        rider.pairBike(bike)
    }

    @After
    fun stop() = system.endProcess()

    /** The ride's row in the list. */
    private fun row(ride: String) = generateSequence(rider.seeText(ride)) { it.parent as? View }.first { it is MotionLayout }

    /** A tap on the ride's row, which the row reads from its touches. */
    private fun open(ride: String) {
        val row = row(ride)
        // Both events share one down time, and the up event follows 100 ms later at the same point
        // inside the row.
        val time = SystemClock.uptimeMillis()
        row.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 200f, 20f, 0))
        row.dispatchTouchEvent(MotionEvent.obtain(time, time + 100, MotionEvent.ACTION_UP, 200f, 20f, 0))
    }

    /** The bottom sheet or dialog on top, once it shows and [match] holds. */
    private fun dialog(match: (Dialog) -> Boolean): Dialog {
        // ShadowDialog returns the latest dialog created, which may be null or an earlier one, so
        // the wait checks both that it is showing and that match holds.
        system.runUntil { (ShadowDialog.getLatestDialog() as Dialog?)?.let { it.isShowing && match(it) } == true }
        // The extra wait keeps the one-second tap guard from swallowing the first press on the
        // dialog's buttons.
        system.runFor(1100)
        return ShadowDialog.getLatestDialog()
    }

    private fun renameSheet(ride: String): Dialog {
        system.runFor(1100)
        // The rename card sits inside the ride's row, so it is clicked directly rather than found
        // on the whole screen.
        row(ride).findViewById<View>(R.id.venture_item_CardView_rename).performClick()
        // Only the rename sheet holds the name field, which tells it apart from other dialogs.
        return dialog { it.findViewById<View>(R.id.edit_venture_name_TextInputEditText) != null }
    }

    @Test
    fun `the rides are listed, one is renamed and opened, the other deleted, on the replacement`() {
        // Evening ride showing means the ventures list has loaded both rides.
        rider.tap(R.id.ventures)
        rider.seeText("Evening ride")
        renameSheet("Morning ride").run {
            findViewById<EditText>(R.id.edit_venture_name_TextInputEditText).setText("Lake loop")
            findViewById<View>(R.id.edit_venture_name_Button_validate).performClick()
        }
        rider.seeText("Lake loop")
        // The new name must reach the server, not only the list.
        assertEquals("Lake loop", ReplacementServer.sportsTracking.rides(email).single { it.id == "ride-1" }.name)

        open("Lake loop")
        system.runUntil { system.top !is DashboardActivity }
        rider.seeText("Lake loop")
        // Per these checks, 12,400 m shows as 12.40 km and 2,400 s as 0:40:00.
        rider.seeText("12.40 km")
        rider.seeText("0:40:00")
        // The replacement's rides carry no data stream: the energy tab shows with empty totals.
        (rider.see { it is TabLayout } as TabLayout).getTabAt(1)!!.select()
        // Tab 1 is the energy tab. Its chart title shows even with empty totals.
        rider.see { it.id == R.id.venture_energy_chart_title }
        rider.back()

        system.runFor(1100)
        // Delete asks for confirmation, and the alert's positive button confirms it.
        row("Evening ride").findViewById<View>(R.id.venture_item_CardView_delete).performClick()
        (dialog { it is AlertDialog } as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The test waits until the server no longer holds ride-2.
        system.runUntil { ReplacementServer.sportsTracking.rides(email).none { it.id == "ride-2" } }
    }

    @Test
    fun `an emptied name cannot be validated and the ride keeps its name`() {
        rider.tap(R.id.ventures)
        val sheet = renameSheet("Morning ride")
        // Emptying the name must leave the validate button disabled, so nothing is sent and the
        // server keeps the old name.
        sheet.findViewById<EditText>(R.id.edit_venture_name_TextInputEditText).setText("")
        assertFalse(sheet.findViewById<View>(R.id.edit_venture_name_Button_validate).isEnabled)
        assertEquals("Morning ride", ReplacementServer.sportsTracking.rides(email).single { it.id == "ride-1" }.name)
    }

    @Test
    fun `a ride not sent yet is listed on the dashboard before the two latest, opened and deleted on the phone`() {
        // The Wi-Fi carries traffic but Android has not validated it, so the app's later sending waits.
        system.unvalidateNetwork()
        rider.startRide()
        (0 until 5).map { Location(LocationManager.GPS_PROVIDER).apply { latitude = 50.0 + it * 0.0005; longitude = 3.0 } }.forEach {
            // Five fixes 1.5 s apart give the local ride a distance and a duration.
            system.locate(it)
            system.runFor(1500)
        }
        // It ends out of coverage: sending it at the end fails and it stays on the phone.
        ReplacementServer.reachable = false
        rider.tap(R.id.live_display_Button_pause)
        rider.tap(R.id.live_display_button_finish)
        system.runUntil { system.top is DashboardActivity }
        // Two seconds let the send at finish fail while the server is still unreachable, before
        // reachability is restored.
        system.runFor(2000)
        ReplacementServer.reachable = true
        // Leaving and returning makes the dashboard list again, now with the server reachable.
        system.leaveAndReturn()
        // It comes first, marked as not sent, then the two latest of the replacement's rides.
        val list = rider.see { it.id == R.id.dashboard_RecyclerView_ventures } as RecyclerView
        // Three items are the local ride plus the two latest from the server.
        system.runUntil { list.adapter?.itemCount == 3 }
        system.runFor(500)
        fun item(position: Int) = list.findViewHolderForAdapterPosition(position)!!.itemView
        fun title(position: Int) = item(position).findViewById<TextView>(R.id.venture_item_TextView_title).text.toString()
        val local = title(0)
        val duration = item(0).findViewById<TextView>(R.id.venture_item_TextView_duration).text.toString()
        // The not-sent mark must show on the local row and not on the first server row.
        val unsent = listOf(item(0), item(1)).map { it.findViewById<View>(R.id.venture_item_ImageView_not_sync).isShown }
        // The third row may sit below the visible area. Row 1's title is read first, then the list
        // is scrolled down for row 2, and afterwards scrolled back so the local row can be found
        // again.
        val titles = listOf(title(1)).also { list.scrollBy(0, list.height) } + title(2)
        list.scrollBy(0, -list.height)
        assertEquals(listOf(true, false), unsent)
        assertEquals(listOf("Evening ride", "Morning ride"), titles)

        // The title and duration read from the local row must show again on its details screen.
        open(local)
        system.runUntil { system.top !is DashboardActivity }
        rider.seeText(local)
        rider.seeText(duration)
        rider.back()

        system.runFor(1100)
        row(local).findViewById<View>(R.id.venture_item_CardView_delete).performClick()
        (dialog { it is AlertDialog } as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Deleting the local ride empties the table and leaves the server's two rides untouched.
        system.runUntil { localRides() == 0L }
        assertEquals(2, ReplacementServer.sportsTracking.rides(email).size)
    }

    private fun localRides() = SQLiteDatabase.openDatabase(app.getDatabasePath("ride-database").path, null, SQLiteDatabase.OPEN_READONLY).use { db ->
        DatabaseUtils.queryNumEntries(db, "local_venture_data")
    }
}
