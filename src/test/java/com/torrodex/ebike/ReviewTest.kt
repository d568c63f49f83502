package com.torrodex.ebike

import androidx.test.core.app.ApplicationProvider
import com.torrodex.coach.sportstrackingdata.callbacks.RideAppComponent
import com.torrodex.coach.sportstrackingdata.reviewusecases.ReviewRepositoryHolder
import com.torrodex.ebike.ui.RideApp
import com.torrodex.ride.inappreview.SendCommentActivity
import java.io.File
import java.time.OffsetDateTime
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
import standin.SportsTrackingApi

/** The in-app review banner after a long ride, and a comment sent from it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class ReviewTest {

    private val app = ApplicationProvider.getApplicationContext<RideApp>()
    private val system = AndroidSystem(app)
    private val rider = Rider(system)
    private val bike = Bike(app)
    /**
     * A getter, so the coordinator is fetched from the app's component on each use rather than
     * once at construction.
     */
    private val repository get() = (app.generatedComponent() as RideAppComponent).rideCoordinator.get()

    @Before
    fun start() {
        ReplacementServer.start()
        system.prepareDevice()
        // A ride two months ago, so the sum-ups span two months, and one of 50 minutes last week.
        val now = OffsetDateTime.now()
        ride("ride-1", now.minusMonths(2), 3600)
        ride("ride-2", now.minusDays(7), 3000)
        rider.signIn()
        rider.completeProfile("Alex", "Rider")
        rider.pairBike(bike)
    }

    @After
    fun stop() = system.endProcess()

    private fun ride(id: String, start: OffsetDateTime, seconds: Long) = ReplacementServer.sportsTracking.addRide("rider@example.org",
        SportsTrackingApi.Ride(id, id, start, seconds, metres = 20_000.0, ascent = 100.0))

    /**
     * A ride ends as the live display ends it: its moving time in seconds and its distance in km go to the
     * review check. Moving time ticks in real seconds, so a 45-minute ride is not ridden here.
     */
    private fun rideEnds(seconds: Long, km: Double) = ReviewRepositoryHolder(repository)(seconds, km)

    @Test
    fun `after a second long ride this month the banner shows, and a comment from it is stored with the device's details`() {
        // 2800 s is 46 min 40 s, over 45 minutes. This ride goes only to the server. The ride that
        // ends on the phone comes through rideEnds.
        ride("ride-3", OffsetDateTime.now().minusDays(1), 2800)
        rideEnds(3000, 21.5)
        rider.seeNode("Do you like the app?")
        // The distance shows with a decimal comma: 21.5 becomes "21,5 km".
        rider.seeNode("21,5 km")
        // 3000 s of moving time is 50 minutes.
        rider.seeNode("00:50:00")
        rider.tapNode("Yes!")
        system.runUntil { system.top is SendCommentActivity }
        // The like must reach the repository as well as the screen before the comment is written.
        system.runUntil { repository.getCurrentReview().alreadyLiked }

        rider.typeNode("The map could be bigger")
        rider.tapNode("Send")
        rider.seeNode("Comment")
        // single() fails unless exactly one feedback file was written.
        val sent = File(app.filesDir, "firebase-storage/feedback-storage.example/Feedbacks").listFiles()!!.single()
        assertTrue(sent.name.matches(Regex("feedback_android_\\d+\\.txt")))
        val text = sent.readText()
        // The header is matched exactly, including the space before each newline.
        assertTrue(text.startsWith("Platform: Android \nApp version 2.5.6 \nOS version: 15\n"))
        assertTrue(text.endsWith("The map could be bigger"))
    }

    @Test
    fun `a ride shorter than 45 minutes brings no banner, however long the rides before it`() {
        ride("ride-3", OffsetDateTime.now().minusDays(1), 2800)
        // 2600 s is 43 min 20 s, under 45 minutes, so the long rides before it do not count.
        rideEnds(2600, 18.0)
        // Gives a banner three seconds to appear before asserting that none did.
        system.runFor(3000)
        rider.seeNoNode("Do you like the app?")
        // The repository's state is checked too, not only the screen.
        assertEquals(false, repository.reviewFlow.value.isDisplayable)
    }
}
