/*
 * Robolectric tests that open the login SDK's event log screen and check what it lists. Before
 * each test, the replacement server is started, the device is prepared, and a user is signed in
 * and given a profile, so the log already holds those calls. Setup waits for the pairing screen
 * before any log is opened, and the process is ended after each test. The API test reads each
 * entry through the clipboard: clicking a row's request button copies that call as a curl command.
 */
package com.torrodex.ebike

import android.content.ClipboardManager
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.torrodex.ebike.ui.RideApp
import com.torrodex.ebike.unsorted.activities.pairing.PairingActivity
import com.torrodex.login.ui.LastEventActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.ReplacementServer

/** The login SDK's log of the API calls it made, and of analytics events, as a debug entry opens it. */
@RunWith(RobolectricTestRunner::class)
class LastEventTest {

    /**
     * The system and the rider are built from this one context, so the rider's taps and the
     * system's waits act on the same running app.
     */
    private val app = ApplicationProvider.getApplicationContext<RideApp>()
    private val system = AndroidSystem(app)
    private val rider = Rider(system)

    @Before
    fun start() {
        ReplacementServer.start()
        system.prepareDevice()
        rider.signIn()
        rider.completeProfile("Alex", "Rider")
        // Waiting for the pairing screen makes sure the completed profile was sent before the log
        // is read, so its PATCH call is among the entries.
        system.runUntil { system.top is PairingActivity }
    }

    @After
    fun stop() = system.endProcess()

    private fun openLog(type: String): RecyclerView {
        // The TYPE extra picks which log the screen lists. These tests use API and ANALYTICS.
        system.open(Intent(app, LastEventActivity::class.java).putExtra("TYPE", type))
        system.runUntil { system.top is LastEventActivity }
        // runUntil only waited for the activity, so a fixed second lets the list fill before it is
        // read.
        system.runFor(1000)
        return system.top!!.findViewById(R.id.recycler_view)
    }

    @Test
    fun apiLogListsTheCallsMade() {
        val list = openLog("API")
        // Rows off screen have no view holder, so each position is scrolled to and given time to
        // bind before its holder is looked up.
        val curls = (0 until list.adapter!!.itemCount).map { position ->
            list.scrollToPosition(position)
            system.runFor(200)
            list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<android.view.View>(R.id.request_button).performClick()
            // The request button's click leaves the call on the clipboard as a curl command, and
            // the first clip item's text is that command.
            app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString()
        }
        // Oldest first: the profile read, then the completed profile sent.
        assertEquals(listOf("GET", "PATCH"), curls.map { it.substringAfter("curl -X ").substringBefore(" ") })
        // The trailing quote is the curl command's closing quote around the URL, so both calls
        // target the same identity endpoint.
        assertTrue(curls.all { it.endsWith("/member-sdk/v1/identity/me'") })
        assertTrue("\"given_name\":\"Alex\"" in curls.last())
    }

    @Test
    fun analyticsLogIsEmpty() {
        // Sign-in and profile completion log no analytics events, so the list has zero rows.
        assertEquals(0, openLog("ANALYTICS").adapter!!.itemCount)
    }
}
