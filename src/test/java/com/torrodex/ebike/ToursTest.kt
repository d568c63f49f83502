/*
 * Exercises importing tours from a picked GPX file. start signs in, completes the profile and
 * pairs a bike before each test; gpx builds a northward track from a list of elevations, and pick
 * sets the file the device will hand over before opening the import from the tours tab. The first
 * test follows one tour from the import preview through the list, a rename and a delete; the
 * second feeds plain text and expects the invalid-file dialog.
 */
package com.torrodex.ebike

import androidx.test.core.app.ApplicationProvider
import com.torrodex.ebike.ui.RideApp
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.Bike
import standin.ReplacementServer

/** Tours imported from a GPX file the user picks. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class ToursTest {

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

    /** A track north along a meridian, a point every 0.001° (111.2 m), at these elevations. */
    private fun gpx(vararg elevations: Int) = """<?xml version="1.0" encoding="UTF-8"?>
        <gpx version="1.1" creator="test" xmlns="http://www.topografix.com/GPX/1/1"><trk><name>Loop</name><trkseg>
        ${elevations.withIndex().joinToString("") { (i, ele) -> """<trkpt lat="${50.0 + i * 0.001}" lon="3.0"><ele>$ele</ele></trkpt>""" }}
        </trkseg></trk></gpx>"""

    /**
     * The picked file is set before any tap, so it is in place when From files asks for one.
     */
    private fun pick(name: String, text: String) {
        system.picked = system.download(name, text)
        rider.tap(R.id.tours)
        rider.tapNode("Import a GPX file")
        rider.tapNode("From files")
    }

    @Test
    fun `a GPX file picked in the downloads is imported as a tour with its length and climb, renamed and deleted`() {
        pick("Lake loop.gpx", gpx(20, 35, 30, 50))
        // Three steps of 111.2 m, and rises of 15 and 20 m.
        rider.seeNode("Lake loop")
        // 3 × 111.2 m = 333.6 m, which shows as 0.33 km.
        rider.seeNode("0.33 km")
        // Only rises add up: 15 + 20 = 35 m, and the 5 m drop from 35 to 30 is not subtracted;
        // shown with two decimals.
        rider.seeNode("35.00 m")
        // Until Import is tapped, the tour is only shown as a preview.
        rider.tapNode("Import")
        // The tours list, from Room.
        rider.seeNode("Lake loop")
        rider.seeNode("0.33 km")
        rider.seeNode("35.00 m")
        rider.tapNode("Rename")
        rider.seeNode("Rename the tour")
        rider.typeNode("Lake tour")
        rider.tapNode("Confirm")
        rider.seeNode("Lake tour")
        rider.tapNode("Delete")
        rider.seeNode("Delete this tour?")
        // The first Delete opens the confirmation; this second one, in the dialog, confirms it.
        rider.tapNode("Delete")
        // No tour left: the list offers the import again.
        rider.seeNode("Import a GPX file")
    }

    @Test
    fun `a picked file that is not GPX shows the invalid file error and adds no tour`() {
        // A text file with no GPX content, which the import must refuse.
        pick("notes.txt", "Meet at the lake at 9")
        rider.seeNode("Invalid file")
        rider.seeNode("This file is not a valid GPX file.")
        // Cancelling returns to a tours list that still offers the import, so no tour was added.
        rider.tapNode("Cancel")
        rider.seeNode("Import a GPX file")
    }
}
