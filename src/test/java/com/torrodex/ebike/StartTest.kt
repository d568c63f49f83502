/*
 * Checks where SplashActivity sends the app for three starting states: no user, a signed-in user
 * with and without a saved bike address, and a remote config whose minimum version is above the
 * app's. The tests seed state through the app's own objects (the Koin-held AuthViewModel2 and the
 * generated component's local store and remote config), then drive the splash with
 * routeFromSplash, which advances the main looper and reads the next started activity from
 * Robolectric's shadow of the application. stop ends the process after each test.
 */
package com.torrodex.ebike

import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.torrodex.coach.sportstrackingdata.auth.AuthViewModel2
import com.torrodex.coach.sportstrackingdata.auth2.AuthState
import com.torrodex.coach.sportstrackingdata.dialogbase.ForceUpdateFragment
import com.torrodex.coach.sportstrackingdata.callbacks.RideAppComponent
import com.torrodex.coach.sportstrackingdata.startup.KoinHolder
import com.torrodex.ebike.ui.RideApp
import com.torrodex.ebike.unsorted.activities.auth.AuthActivity
import com.torrodex.ebike.unsorted.activities.dashboard.DashboardActivity
import com.torrodex.ebike.unsorted.activities.pairing.PairingActivity
import com.torrodex.ebike.unsorted.activities.splash.SplashActivity
import com.torrodex.ride.data.preference.model.UserPreference
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The app's start: RideApp from the manifest, then the splash screen's routing. */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    private val app = ApplicationProvider.getApplicationContext<RideApp>()

    @After
    fun stop() = AndroidSystem(app).endProcess()

    /** Opens the launcher's splash screen and returns the screen it routes to, if any. */
    private fun routeFromSplash(): String? {
        // setup() takes the activity through create, start and resume, so the splash's routing
        // begins here.
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        // Up to 50 rounds of 100 ms real sleep plus 200 ms of looper time: about 5 s of wall time
        // and 10 s of looper time before giving up.
        repeat(50) {
            // The splash reads the stores on background threads, which run in real time.
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            // nextStartedActivity removes the intent it returns, so a second routeFromSplash in
            // one test sees only its own start; the return leaves routeFromSplash from inside
            // repeat's lambda.
            shadowOf(app).nextStartedActivity?.let { return it.component!!.className }
        }
        // Null, no activity started in time, makes the assertEquals calls show the expected class
        // name against null.
        return null
    }

    @Test
    fun `a new user is routed to the sign-in intro`() {
        assertEquals(AuthActivity::class.java.name, routeFromSplash())
    }

    @Test
    fun `a signed-in user goes to pairing without a known bike and to the dashboard with one`() {
        val session = KoinHolder.getKoinApplication().get<AuthViewModel2>(AuthViewModel2::class)
        // Marks the session authorized with fixed token strings, so the splash treats the user as
        // signed in even though this file never starts ReplacementServer.
        session.computeUserState(AuthState.AuthorizedState("access-token", "id-token"), null, null)
        val preferences = (app.generatedComponent() as RideAppComponent).localStore.get()
        runBlocking { preferences.saveUser(UserPreference("Alex", "Rider")) }

        // No Bluetooth address is saved yet, so pairing is expected.
        assertEquals(PairingActivity::class.java.name, routeFromSplash())

        // Once an address is stored, the same session must route to the dashboard; routeFromSplash
        // builds a new SplashActivity for this second check.
        runBlocking { preferences.saveBluetoothDevice("AA:BB:CC:DD:EE:FF") }
        assertEquals(DashboardActivity::class.java.name, routeFromSplash())
    }

    @Test
    fun `a remote minimum version above the app's shows the force-update screen`() {
        val remoteConfig = (app.generatedComponent() as RideAppComponent).remoteConfig.get()
        // Puts a default config holding force_update_prod into the remote config's cache; its
        // targetAppVersion of 2.6.0 is the minimum the app's version must fall below.
        remoteConfig.defaultConfigsCache.put(ConfigContainer.Builder().apply {
            a = JSONObject().put("force_update_prod",
                """{"targetAppVersion":"2.6.0","title":"force_update_title","description":[],"buttonTitle":"force_update_button","storeUrl":"https://example.org"}""")
        }.build())

        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // A fixed 20 rounds (2 s real, 4 s of looper time) instead of a stop condition, because
        // the check is that no activity starts at all.
        repeat(20) {
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        }

        // Checked on the splash itself, since the force-update screen is a fragment, not a new
        // activity.
        assertTrue(splash.supportFragmentManager.fragments.any { it is ForceUpdateFragment })
        // No queued intent: the force update holds the splash from routing anywhere.
        assertEquals(null, shadowOf(app).nextStartedActivity)
    }
}
