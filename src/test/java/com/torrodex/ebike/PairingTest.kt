package com.torrodex.ebike

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.FirebaseApp
import com.torrodex.coach.sportstrackingdata.auth.AuthViewModel2
import com.torrodex.coach.sportstrackingdata.auth2.AuthState
import com.torrodex.coach.sportstrackingdata.callbacks.RideAppComponent
import com.torrodex.coach.sportstrackingdata.components.AppComponents
import com.torrodex.coach.sportstrackingdata.startup.KoinHolder
import com.torrodex.ebike.ui.RideApp
import com.torrodex.ebike.unsorted.activities.dashboard.DashboardActivity
import com.torrodex.ebike.unsorted.activities.pairing.PairingActivity
import com.torrodex.ride.data.preference.model.UserPreference
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import standin.Bike
import standin.ReplacementServer

/** J3: a signed-in user without a bike pairs the bike stand-in over Bluetooth LE, from the start. */
@RunWith(RobolectricTestRunner::class)
class PairingTest {

    private val app = ApplicationProvider.getApplicationContext<RideApp>()
    private val system = AndroidSystem(app)
    private val bike = Bike(app)
    private val preferences = (app.generatedComponent() as RideAppComponent).localStore.get()

    @Before
    fun start() {
        ReplacementServer.start()
        system.prepareDevice()
        // A user who signed in and completed the profile, with no bike yet.
        KoinHolder.getKoinApplication().get<AuthViewModel2>(AuthViewModel2::class)
            .computeUserState(AuthState.AuthorizedState("access-token", "id-token"), null, null)
        runBlocking { preferences.saveUser(UserPreference("Alex", "Rider")) }
    }

    @After
    fun stop() {
        GlobalContext.stopKoin()
        KoinHolder.koinApplication = null
        AppComponents.connector = null
        FirebaseApp.clearInstancesForTest()
    }

    private fun find(root: View, match: (View) -> Boolean): View? =
        if (root.isShown && match(root)) root
        else (root as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it), match) } }

    /** Waits for the view to show, reads for a moment (the buttons ignore a second tap within a second) and taps it. */
    private fun tap(match: (View) -> Boolean) {
        system.runUntil { system.top?.let { find(it.window.decorView, match) }?.isEnabled == true }
        system.runFor(1100)
        generateSequence(find(system.top!!.window.decorView, match)) { it.parent as? View }
            .first { it.hasOnClickListeners() || it is CompoundButton }.performClick()
    }

    private fun tap(id: Int) = tap { it.id == id }
    private fun tap(text: String) = tap { (it as? TextView)?.text?.toString() == text }

    /** From the start to the scan: the consents, the model picked from the list, and the tutorial's steps. */
    private fun startScanning() {
        system.launch()
        system.runUntil { system.top is PairingActivity }
        tap(R.id.consentsToggleOne)
        tap(R.id.consentsToggleTwo)
        tap(R.id.buttonRegisterConsents)
        tap(R.id.buttonSetupPairing)
        tap("E-ST 100")
        tap(R.id.btnPairingInstructionBleDone)
        // The permissions are granted; Bluetooth is off, so the app asks to turn it on.
        system.runUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        tap(R.id.btnPairingInstructionBleDone)
        tap(R.id.btnInstructionDeviceDone)
        tap(R.id.btnInstructionDeviceDone)
    }

    @Test
    fun `a signed-in user pairs the bike and reaches the dashboard, where the next start goes too`() {
        bike.switchOn()
        startScanning()
        tap("My bike")
        tap(R.id.btnDeviceCompletion)
        system.runUntil { system.top is DashboardActivity }
        assertEquals(bike.address, runBlocking { preferences.observeBluetoothDevice().first() })

        system.launch()
        system.runUntil { system.top is DashboardActivity }
    }

    @Test
    fun `with no bike advertising the scan ends on the scan-error help`() {
        startScanning()
        system.runUntil(seconds = 45) {
            (system.top as? FragmentActivity)?.supportFragmentManager?.findFragmentByTag("HelpPageScanFragment") != null
        }
    }
}
