/*
 * Checks the consent choice made at sign-in against what the Firebase SDKs and the Didomi SDK
 * record, then the two pairing consents. analyticsCollects reads the analytics flag from the
 * preferences file where that SDK keeps it. The agreeing test waits for the flag to turn on, while
 * the disagreeing test lets two seconds pass and then expects everything off.
 */
package com.torrodex.ebike

import androidx.test.core.app.ApplicationProvider
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.torrodex.ebike.ui.RideApp
import com.torrodex.ebike.unsorted.activities.pairing.PairingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.ReplacementServer

/** The consent notice of the first start, what the user's choice turns on, and the pairing consents. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class ConsentTest {

    private val app = ApplicationProvider.getApplicationContext<RideApp>()
    private val system = AndroidSystem(app)
    private val rider = Rider(system)

    @Before
    fun start() {
        ReplacementServer.start()
        system.prepareDevice()
    }

    @After
    fun stop() = system.endProcess()

    /** Whether Firebase Analytics was told to collect, as its SDK stores it. */
    private fun analyticsCollects() = app.getSharedPreferences("com.google.android.gms.measurement.prefs", 0).getBoolean("measurement_enabled_from_api", false)

    @Test
    fun `agreeing on the first start turns analytics and crash reports on, and pairing waits for both its consents`() {
        rider.signIn(agree = true)
        system.runUntil { analyticsCollects() }
        assertTrue(FirebaseCrashlytics.getInstance().isCrashlyticsCollectionEnabled)

        rider.completeProfile("Alex", "Rider")
        system.runUntil { system.top is PairingActivity }
        rider.tap(R.id.consentsToggleOne)
        // With only one of the two toggles on, the register button must stay disabled.
        assertFalse(rider.see { it.id == R.id.buttonRegisterConsents }.isEnabled)
        rider.tap(R.id.consentsToggleTwo)
        rider.tap(R.id.buttonRegisterConsents)
        // Seeing the setup button confirms that registering the consents moved the screen on.
        rider.see { it.id == R.id.buttonSetupPairing }
    }

    @Test
    fun `disagreeing on the first start keeps analytics and crash reports off`() {
        rider.signIn(agree = false)
        system.runFor(2000)
        assertFalse(analyticsCollects())
        assertFalse(FirebaseCrashlytics.getInstance().isCrashlyticsCollectionEnabled)
        // After disagreeing, no vendor has enabled consent in Didomi.
        assertEquals(emptySet<String>(), io.didomi.sdk.Didomi.getInstance().userStatus.vendors.consent.enabled)
    }
}
