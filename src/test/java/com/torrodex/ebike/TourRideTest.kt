package com.torrodex.ebike

import android.location.Location
import androidx.test.core.app.ApplicationProvider
import com.torrodex.ebike.ui.RideApp
import com.torrodex.ebike.unsorted.activities.dashboard.DashboardActivity
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.Bike
import standin.ReplacementServer

/** A tour ridden live, with a place searched on the way (the replacement's geocoding, stubs/java/standin/places.tsv). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class TourRideTest {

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

    /**
     * The track's first point, so the rider is located at the tour's start.
     */
    private val start = Location("gps").apply { latitude = 50.0; longitude = 3.0 }

    /** From the dashboard: a two-point tour imported from a GPX file, opened from the list and ridden, at its start. */
    private fun rideTour() {
        // Set before the taps, so the file picker returns this download.
        system.picked = system.download("Lake loop.gpx", """<?xml version="1.0" encoding="UTF-8"?>
            <gpx version="1.1" creator="test" xmlns="http://www.topografix.com/GPX/1/1"><trk><trkseg>
            <trkpt lat="50.0" lon="3.0"><ele>20</ele></trkpt><trkpt lat="50.001" lon="3.0"><ele>35</ele></trkpt>
            </trkseg></trk></gpx>""")
        rider.tap(R.id.tours)
        rider.tapNode("Import a GPX file")
        rider.tapNode("From files")
        rider.tapNode("Import")
        rider.tapNode("Lake loop")
        rider.tapNode("Ride this tour")
        rider.seeNode("Moving time")
        system.locate(start)
        // The round buttons at the map's top end: the ride's values, the place search, the recentring.
        rider.tapIcon(1)
    }

    @Test
    fun `a place searched while riding a tour gets its distance and duration, is kept as recent and the ride finishes`() {
        rideTour()
        rider.typeNode("lake")
        rider.seeNode("Lake view point, Chemin du Lac, 59000 Lille, France")
        rider.tapNode("Lake café, 2 Rue du Lac, 59000 Lille, France")
        // 532 m away, at the 20 km/h the estimate takes.
        rider.seeNode("Itinerary")
        rider.seeNode("0.5 km")
        // 532 m at 20 km/h, about 333 m a minute, is 1.6 min, shown as 2 min.
        rider.seeNode("2 min")
        rider.back()
        // Back on the search, before any query: the recent destination.
        rider.seeNode("Lake café, 2 Rue du Lac, 59000 Lille, France")
        rider.back()
        // The pause button under the search's, then the ride's end.
        rider.tapIcon(3)
        rider.tapNode("Finish my ride")
        // The ride is sent, and the dashboard shows again.
        system.runUntil { ReplacementServer.sportsTracking.rides("rider@example.org").isNotEmpty() }
        system.runUntil { system.top is DashboardActivity }
    }

    @Test
    fun `a search that matches no place lists none`() {
        rideTour()
        rider.typeNode("lake")
        rider.seeNode("Lake café, 2 Rue du Lac, 59000 Lille, France")
        // Typing replaces the earlier query.
        rider.typeNode("harbour")
        // The replacement's empty answer replaces the earlier matches.
        rider.seeNoNode("Lake café, 2 Rue du Lac, 59000 Lille, France")
        // This is the typed query itself, not a place.
        rider.seeNode("harbour")
    }
}
