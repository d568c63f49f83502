/*
 * Prints the app's API and analytics debug entries, then uses the sports-tracking SDK directly
 * against the replacement server. printLog runs after a signed-in start so there are API calls to
 * list, and it finishes its screen so the next call waits for a fresh one. The SDK part builds a
 * manager whose account state comes from a BehaviorProcessor. It feeds the profile id into that
 * processor and only then creates and lists rides.
 */
package com.torrodex.ebike

import android.content.ClipboardManager
import android.content.Intent
import android.os.Build
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.torrodex.coach.sportstrackingdata.StdManager
import com.torrodex.coach.sportstrackingdata.config.StdAccountUpdatesConfig
import com.torrodex.coach.sportstrackingdata.config.StdAccountValueState
import com.torrodex.coach.sportstrackingdata.config.StdApiConfig
import com.torrodex.coach.sportstrackingdata.config.StdClientInfo
import com.torrodex.coach.sportstrackingdata.config.UserAgentConfig
import com.torrodex.coach.sportstrackingdata.config2.AuthTokenProvider
import com.torrodex.coach.sportstrackingdata.entities.activities.post.StdActivityImport
import com.torrodex.ebike.ui.RideApp
import com.torrodex.ebike.unsorted.activities.pairing.PairingActivity
import com.torrodex.login.ui.LastEventActivity
import io.reactivex.rxjava3.processors.BehaviorProcessor
import org.joda.time.DateTime
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.ReplacementServer

/**
 * The debug entries' part (README "API log and the tracking SDK"): after a signed-in start it opens
 * LastEventActivity for API and for ANALYTICS and prints the entries listed (each API call's cURL, copied
 * from its row); then, as a caller of the sports-tracking SDK, it builds a StdManager against the
 * replacement server, creates a ride, lists the user's rides and prints them.
 * Run with `mvn -B test -Dtest=LastEventExample`.
 */
@RunWith(RobolectricTestRunner::class)
class LastEventExample {

    private val app = ApplicationProvider.getApplicationContext<RideApp>()
    private val system = AndroidSystem(app)
    private val rider = Rider(system)

    /**
     * Opens LastEventActivity for one entry type, then for each row clicks its request button and
     * prints the first item that lands on the clipboard.
     */
    private fun printLog(type: String) {
        system.open(Intent(app, LastEventActivity::class.java).putExtra("TYPE", type))
        system.runUntil { system.top is LastEventActivity }
        system.runFor(1000)
        val list = system.top!!.findViewById<RecyclerView>(R.id.recycler_view)
        println("$type log: ${list.adapter!!.itemCount} entries")
        for (position in 0 until list.adapter!!.itemCount) {
            // A RecyclerView binds only rows near the visible area, so each row is scrolled to and
            // given 200 ms before its view holder is looked up; otherwise the holder would be
            // null.
            list.scrollToPosition(position)
            system.runFor(200)
            list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<android.view.View>(R.id.request_button).performClick()
            println("  " + app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text)
        }
        // Finishing this screen keeps the next printLog's wait from matching the old activity
        // while it is still on top.
        system.top!!.finish()
    }

    @Test
    fun run() {
        ReplacementServer.start()
        system.prepareDevice()
        rider.signIn()
        rider.completeProfile("Alex", "Rider")
        system.runUntil { system.top is PairingActivity }
        printLog("API")
        printLog("ANALYTICS")

        val accounts = BehaviorProcessor.create<StdAccountValueState>()
        val manager = StdManager.Builder(
            StdApiConfig("YOUR_STD_API_KEY", UserAgentConfig(app.packageName, "1.0", 1, Build.VERSION.SDK_INT.toString()), AuthTokenProvider),
            StdAccountUpdatesConfig(accounts),
            StdClientInfo(0, 0, Build.MANUFACTURER, Build.MODEL, 1),
        ).build()
        // The profile is fetched through the manager, and its id is pushed as the valid account
        // state before any ride call.
        accounts.onNext(StdAccountValueState.ValidState(manager.userInfo.profile.blockingGet().id))
        val created = manager.activities.createActivity(
            StdActivityImport.Builder("Evening ride", DateTime.now().minusHours(1), 1800, 381, mutableMapOf(), 907)
        ).blockingGet()
        println("Created ride ${created.id}")
        // Lists the rides after the creation, so the new ride can appear among them.
        manager.activities.getActivities(1).blockingGet().items.forEach {
            println("Ride ${it.id}: ${it.name}, ${it.duration} s")
        }
        system.endProcess()
    }
}
