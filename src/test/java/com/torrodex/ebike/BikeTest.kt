/*
 * Signs in, completes a profile and pairs a bike before each test, then either deletes the paired
 * bike from the dashboard card's menu or cancels the deletion. The fixtures work together: an
 * AndroidSystem runs the main looper and reports the top activity, a Rider taps views on that
 * activity, and a Bike reports whether it is connected. Each outcome is checked in three places:
 * the screen that ends up on top, the bike's connection, and the local store's device flows.
 */
package com.torrodex.ebike

import android.app.Dialog
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.torrodex.coach.sportstrackingdata.callbacks.RideAppComponent
import com.torrodex.ebike.ui.RideApp
import com.torrodex.ebike.unsorted.activities.dashboard.DashboardActivity
import com.torrodex.ebike.unsorted.activities.dashboard.DeleteEquipmentActivity
import com.torrodex.ebike.unsorted.activities.pairing.PairingActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import standin.Bike
import standin.ReplacementServer

/** A user with the paired bike deletes it from the dashboard card's menu. */
@RunWith(RobolectricTestRunner::class)
class BikeTest {

    private val app = ApplicationProvider.getApplicationContext<RideApp>()
    private val system = AndroidSystem(app)
    private val rider = Rider(system)
    private val bike = Bike(app)
    /**
     * A getter rather than a stored value, so every read asks the app's generated component for
     * the local store again.
     */
    private val preferences get() = (app.generatedComponent() as RideAppComponent).localStore.get()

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

    /** The card's menu, and its delete entry: the delete screen. */
    private fun openDelete() {
        rider.tap(R.id.equipmentCardMenu)
        // Waits until the newest dialog is showing and holds the header view; the click below
        // would fail on a null view if it ran earlier.
        system.runUntil { (ShadowDialog.getLatestDialog() as Dialog?)?.run { isShowing && findViewById<View>(R.id.headerLayout) != null } == true }
        system.runFor(1100)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.headerLayout).performClick()
        system.runUntil { system.top is DeleteEquipmentActivity }
    }

    @Test
    fun `the bike is deleted from the card's menu, disconnected and forgotten, and the next start pairs again`() {
        openDelete()
        rider.tap(R.id.btnDeleteEquipment)
        rider.tap(app.getString(R.string.button_close))
        system.runUntil { system.top is PairingActivity }
        assertFalse(bike.connected)
        // first() takes the flow's current value, and null means the paired device is no longer in
        // the local store.
        assertNull(runBlocking { preferences.observeDevice().first() })
        assertNull(runBlocking { preferences.observeBluetoothDevice().first() })

        system.endProcess()
        // A fresh process that lands on pairing shows that the removal was persisted, not only
        // held in memory.
        system.launch()
        system.runUntil { system.top is PairingActivity }
    }

    @Test
    fun `cancelling the delete keeps the bike paired and connected`() {
        openDelete()
        rider.tap(R.id.btnVCancelDelete)
        system.runUntil { system.top is DashboardActivity }
        assertTrue(bike.connected)
        // Cancelling leaves the stored Bluetooth device as it was, still equal to the bike's
        // address.
        assertEquals(bike.address, runBlocking { preferences.observeBluetoothDevice().first() })
    }
}
