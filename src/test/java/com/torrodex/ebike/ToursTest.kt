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

/** J7: tours imported from a GPX file the user picks. */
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

    @Test
    fun `a GPX file picked in the downloads opens as a new tour with its name, length and climb`() {
        system.picked = system.download("Lake loop.gpx", gpx(20, 35, 30, 50))
        rider.tap(R.id.tours)
        rider.tapNode("Import a GPX file")
        rider.tapNode("From files")
        // Three steps of 111.2 m, and rises of 15 and 20 m.
        rider.seeNode("Lake loop")
        rider.seeNode("0.33 km")
        rider.seeNode("35.00 m")
    }
}
