/*
 * Drives sign-up end to end under Robolectric, starting every test from a rider already signed in
 * by start and checking what ReplacementServer recorded for the account, not only the screens. The
 * app, system and rider fields are built with each test instance and shared by setup, tests and
 * teardown. start runs ReplacementServer.start, then prepareDevice, then signIn, so the server is
 * up before the sign-in. stop ends the process after every test.
 */
package com.torrodex.ebike

import android.view.View
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.textfield.TextInputLayout
import com.torrodex.coach.sportstrackingdata.auth.AuthViewModel2
import com.torrodex.coach.sportstrackingdata.callbacks.RideAppComponent
import com.torrodex.coach.sportstrackingdata.startup.KoinHolder
import com.torrodex.ebike.ui.RideApp
import com.torrodex.ebike.unsorted.activities.auth.AuthActivity
import com.torrodex.ebike.unsorted.activities.dashboard.SettingsActivity
import com.torrodex.ebike.unsorted.activities.pairing.PairingActivity
import com.torrodex.login.ui.SDKCompleteProfileActivity
import org.junit.After
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.Bike
import standin.ReplacementServer

/** A new user signs in on the sign-in stand-in and completes the profile on the member API stand-in. */
@RunWith(RobolectricTestRunner::class)
class SignInTest {

    private val app = ApplicationProvider.getApplicationContext<RideApp>()
    private val system = AndroidSystem(app)
    private val rider = Rider(system)

    @Before
    fun start() {
        ReplacementServer.start()
        system.prepareDevice()
        rider.signIn()
    }

    @After
    fun stop() = system.endProcess()

    @Test
    fun `a new user signs in, completes the profile and reaches pairing`() {
        rider.completeProfile("Alex", "Rider")
        system.runUntil { system.top is PairingActivity }

        // The !! fails the test with a NullPointerException when no claims exist for this address
        // at all.
        val claims = ReplacementServer.members.claimsOf("rider@example.org")!!
        assertEquals("Alex", claims.getString("given_name"))
        assertEquals("Rider", claims.getString("family_name"))
        // Gender is not among completeProfile's arguments, yet the stored claim must read
        // "female".
        assertEquals("female", claims.getString("gender"))
    }

    @Test
    fun `an empty first name is refused on the form and nothing is sent`() {
        rider.completeProfile("", "Rider")
        // A fixed run rather than a condition, because the expected outcome is that nothing
        // changes.
        system.runFor(500)

        val form = system.top as SDKCompleteProfileActivity
        // The comparison with true makes a null error, an unflagged field, count as a failure.
        assertTrue(form.findViewById<TextInputLayout>(R.id.first_name_layout).error?.isNotEmpty() == true)
        // optString with a null fallback gives null both when no claims exist and when family_name
        // is absent, so either case counts as nothing sent.
        assertEquals(null, ReplacementServer.members.claimsOf("rider@example.org")?.optString("family_name", null))
    }

    @Test
    fun `signing out from the settings ends the session and the next start shows the sign-in intro`() {
        rider.completeProfile("Alex", "Rider")
        // The bike paired, the dashboard's toolbar leads to the settings.
        rider.pairBike(Bike(app))
        // Taken before the sign-out so the same local store can be watched once the session ends.
        val preferences = (app.generatedComponent() as RideAppComponent).localStore.get()
        rider.tap(R.id.toolbarSettings)
        system.runUntil { system.top is SettingsActivity }
        val session = KoinHolder.getKoinApplication().get<AuthViewModel2>(AuthViewModel2::class).getLoginService()
        // Captured before the tap so the server can afterwards be asked whether this exact token
        // still belongs to an account.
        val accessToken = session.stateManager.getAuthState().accessToken
        rider.tap(R.id.log_out_item_layout)
        // runBlocking turns the suspending first() read of the stored user into a plain value
        // inside the runUntil condition; an empty first name marks the user as cleared.
        system.runUntil { runBlocking { preferences.observeUser().first() }.firstName.isEmpty() }

        // A null account means the server no longer links the captured token to anyone.
        assertNull(ReplacementServer.signIn.accountOf(accessToken))
        system.launch()
        // With no session left, the new launch must reach AuthActivity rather than pairing or the
        // dashboard.
        system.runUntil { system.top is AuthActivity }
    }
}
