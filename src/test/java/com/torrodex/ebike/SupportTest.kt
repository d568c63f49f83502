/*
 * Tests contacting support from the settings, through the support desk's request list and
 * new-request form. start signs in, completes the profile, pairs a bike and opens
 * SettingsActivity, so every test begins on the settings. openRequestForm walks contact us, the
 * request list and its form; the tests then check the screens and what SentRequests recorded for
 * the app. stop ends the process after each test.
 */
package com.torrodex.ebike

import android.view.View
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import com.torrodex.ebike.ui.RideApp
import com.torrodex.ebike.unsorted.activities.dashboard.SettingsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.Bike
import standin.ReplacementServer
import zendesk.support.SentRequests
import zendesk.support.request.RequestActivity
import zendesk.support.requestlist.RequestListActivity

/** Contact support from the settings. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class SupportTest {

    private val app = ApplicationProvider.getApplicationContext<RideApp>()
    private val system = AndroidSystem(app)
    private val rider = Rider(system)
    /**
     * One Bike per test instance, handed to pairBike in start.
     */
    private val bike = Bike(app)

    @Before
    fun start() {
        ReplacementServer.start()
        system.prepareDevice()
        rider.signIn()
        rider.completeProfile("Alex", "Rider")
        rider.pairBike(bike)
        rider.tap(R.id.toolbarSettings)
        system.runUntil { system.top is SettingsActivity }
    }

    @After
    fun stop() = system.endProcess()

    /** Settings, contact us, the support desk's request list, then its new-request form. */
    private fun openRequestForm() {
        rider.tap(R.id.contact_us_item_layout)
        rider.tap(R.id.buttonContactSupport)
        system.runUntil { system.top is RequestListActivity }
        // The request list's entry is tapped by its text, as it belongs to the support desk's own
        // screens rather than the app's layouts.
        rider.tap("Contact us")
        system.runUntil { system.top is RequestActivity }
    }

    @Test
    fun `a support request written from the settings is filed with the app's form, tags and identity, and listed`() {
        openRequestForm()
        (rider.see { it is EditText } as EditText).setText("The display stays dark")
        rider.tap("Send")
        system.runUntil { system.top is RequestListActivity }
        // The listed request shows the subject line and the typed description, joined by a
        // newline.
        rider.seeText("Android support request\nThe display stays dark")
        // single() fails when no request or more than one was filed, so a duplicate send also
        // breaks the test.
        val request = SentRequests.all(app).single()
        assertEquals(15894604593937L, request.getLong("ticketFormId"))
        assertEquals("[\"android\",\"mobile\"]", request.getJSONArray("tags").toString())
        // The name joins the first and last names given to completeProfile in start, with a space.
        assertEquals("Alex Rider", request.getString("name"))
        assertEquals("android_15", request.getJSONObject("customFields").getString("360000740698"))
    }

    @Test
    fun `back from contact us leaves it for the settings`() {
        rider.tap(R.id.contact_us_item_layout)
        rider.tap(R.id.contactSupportBack)
        // The null-aware call with != true also counts a screen that has no such button as having
        // left contact us.
        system.runUntil { system.top!!.findViewById<View>(R.id.buttonContactSupport)?.isShown != true }
        // Finding the settings row by its id confirms the settings list is showing again.
        rider.see { it.id == R.id.contact_us_item_layout }
    }

    @Test
    fun `a blank support request is not sent`() {
        openRequestForm()
        rider.tap("Send")
        // A fixed 1 s run instead of a condition, because success here is that nothing is sent.
        system.runFor(1000)
        // Still on RequestActivity: the blank form was not submitted.
        assertTrue(system.top is RequestActivity)
        assertTrue(SentRequests.all(app).isEmpty())
    }
}
