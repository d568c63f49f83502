/*
 * Robolectric tests of the settings screen for a signed-in user with a paired bike: the personal
 * data export and the legal documents it links to. Setup walks from sign-in through pairing to the
 * settings activity. The export test checks the request body the replacement server stored. The
 * failure test makes the server unreachable, then checks the toast and that no export was stored.
 */
package com.torrodex.ebike

import android.view.View
import androidx.cardview.widget.CardView
import androidx.test.core.app.ApplicationProvider
import com.rajat.pdfviewer.PdfViewerActivity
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
import org.robolectric.shadows.ShadowToast
import standin.Bike
import standin.ReplacementServer

/** The settings of a signed-in user. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class SettingsTest {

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
        // Every test starts on the settings screen, reached from the dashboard's toolbar.
        rider.tap(R.id.toolbarSettings)
        system.runUntil { system.top is SettingsActivity }
    }

    @After
    fun stop() = system.endProcess()

    /** The export entry: the card with the database and bin icons, shown to a signed-in user. */
    private fun requestExport() = rider.tap { it is CardView && it.findViewById<View>(R.id.iv_database) != null }

    @Test
    fun `the personal data export is requested from the server and the documents open`() {
        requestExport()
        // The outcome is read from the latest toast's text, compared with the app's success
        // string.
        system.runUntil { ShadowToast.getTextOfLatestToast() == app.getString(R.string.settings_export_user_data_success) }
        // Exactly one export request must have reached the server, since single fails on zero or
        // several.
        val export = ReplacementServer.sportsTracking.exports("rider@example.org").single()
        // The request asks for activities in json and carries the signed-in user's email.
        assertEquals("json", export.getString("activities_format"))
        assertEquals("rider@example.org", export.getJSONObject("user").getString("email"))

        rider.tap(R.id.personal_data_policy_item_layout)
        // The privacy policy opens through the system browser, so the test reads the last URL the
        // system was asked to browse.
        system.runUntil { system.browsed.last() == "https://storage.googleapis.com/rgpd-document/privacy-policy.html" }
        rider.tap(R.id.legal_information_item_layout)
        // The legal information opens in the PDF viewer activity, with its URL passed as the
        // pdf_file_url extra.
        system.runUntil { system.top is PdfViewerActivity }
        assertEquals("https://storage.googleapis.com/rgpd-document/legalinfo.pdf", system.top!!.intent.getStringExtra("pdf_file_url"))
    }

    @Test
    fun `an export the server cannot be reached for says it failed`() {
        // With the server unreachable, the export request fails and the failure toast must show.
        ReplacementServer.reachable = false
        requestExport()
        system.runUntil { ShadowToast.getTextOfLatestToast() == app.getString(R.string.settings_export_user_data_fail) }
        ReplacementServer.reachable = true
        // The server's store must hold no export after the failed request.
        assertTrue(ReplacementServer.sportsTracking.exports("rider@example.org").isEmpty())
    }
}
