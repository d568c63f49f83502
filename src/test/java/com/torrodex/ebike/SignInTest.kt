package com.torrodex.ebike

import android.app.DatePickerDialog
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.FirebaseApp
import com.torrodex.coach.sportstrackingdata.auth.AuthViewModel2
import com.torrodex.coach.sportstrackingdata.callbacks.RideAppComponent
import com.torrodex.coach.sportstrackingdata.startup.KoinHolder
import com.torrodex.ebike.ui.RideApp
import com.torrodex.ebike.unsorted.activities.auth.AuthActivity
import com.torrodex.ebike.unsorted.activities.dashboard.DashboardActivity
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
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.ReplacementServer

/** J2: a new user signs in on the sign-in stand-in and completes the profile on the member API stand-in. */
@RunWith(RobolectricTestRunner::class)
class SignInTest {

    private val app = ApplicationProvider.getApplicationContext<RideApp>()
    private val system = AndroidSystem(app)

    @Before
    fun start() {
        ReplacementServer.start()
        system.prepareDevice()
        system.launch()
        system.runUntil { system.top is AuthActivity }
        // The sign-in button ignores taps in the device's first second (its click debounce).
        system.runFor(1500)
        system.top!!.findViewById<TextView>(R.id.actionButtonAuth).performClick()
        // The consent notice comes before the sign-in page: the user agrees.
        system.runUntil { notice() != null }
        notice()!!.view!!.findViewWithTag<View>(true).performClick()
        system.runUntil { (system.top as? SDKCompleteProfileActivity)?.findViewById<EditText>(R.id.first_name_value)?.isShown == true }
    }

    @After
    fun stop() {
        GlobalContext.stopKoin()
        KoinHolder.koinApplication = null
        FirebaseApp.clearInstancesForTest()
    }

    private fun notice() = (system.top as? FragmentActivity)?.supportFragmentManager?.findFragmentByTag("io.didomi.dialog.CONSENT_NOTICE")

    private fun fill(firstName: String, lastName: String) {
        val form = system.top!!
        form.findViewById<EditText>(R.id.first_name_value).setText(firstName)
        form.findViewById<EditText>(R.id.last_name_value).setText(lastName)
        form.findViewById<TextView>(R.id.birth_date_value).performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            updateDate(1990, 3, 12)
            getButton(DatePickerDialog.BUTTON_POSITIVE).performClick()
        }
        shadowOf(Looper.getMainLooper()).idle()
        form.findViewById<RadioButton>(R.id.female_radio_btn).isChecked = true
        form.findViewById<TextView>(R.id.validate_button).performClick()
    }

    @Test
    fun `a new user signs in, completes the profile and reaches pairing`() {
        fill("Alex", "Rider")
        system.runUntil { system.top is PairingActivity }

        val claims = ReplacementServer.members.claimsOf("rider@example.org")!!
        assertEquals("Alex", claims.getString("given_name"))
        assertEquals("Rider", claims.getString("family_name"))
        assertEquals("female", claims.getString("gender"))
    }

    @Test
    fun `an empty first name is refused on the form and nothing is sent`() {
        fill("", "Rider")
        system.runFor(500)

        val form = system.top as SDKCompleteProfileActivity
        assertTrue(form.findViewById<TextInputLayout>(R.id.first_name_layout).error?.isNotEmpty() == true)
        assertEquals(null, ReplacementServer.members.claimsOf("rider@example.org")?.optString("family_name", null))
    }

    @Test
    fun `signing out from the settings ends the session and the next start shows the sign-in intro`() {
        fill("Alex", "Rider")
        system.runUntil { system.top is PairingActivity }
        // A bike paired earlier: the next start opens the dashboard, whose toolbar leads to the settings.
        val preferences = (app.generatedComponent() as RideAppComponent).localStore.get()
        runBlocking { preferences.saveBluetoothDevice("AA:BB:CC:DD:EE:FF") }
        system.launch()
        system.runUntil { system.top is DashboardActivity }
        system.runFor(1500)
        system.top!!.findViewById<View>(R.id.toolbarSettings).performClick()
        system.runUntil { system.top is SettingsActivity }
        system.runFor(1500)
        val session = KoinHolder.getKoinApplication().get<AuthViewModel2>(AuthViewModel2::class).getLoginService()
        val accessToken = session.stateManager.getAuthState().accessToken
        system.top!!.findViewById<View>(R.id.log_out_item_layout).performClick()
        system.runUntil { runBlocking { preferences.observeUser().first() }.firstName.isEmpty() }

        assertNull(ReplacementServer.signIn.accountOf(accessToken))
        system.launch()
        system.runUntil { system.top is AuthActivity }
    }
}
