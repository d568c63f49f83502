package com.torrodex.coach.sportstrackingdata.tk

import android.app.Application
import com.torrodex.coach.sportstrackingdata.logging.Logger
import com.torrodex.coach.sportstrackingdata.firmwareupgrade.ColorUtils
import com.torrodex.coach.sportstrackingdata.cu.ResultCallback
import com.torrodex.coach.sportstrackingdata.util.ConsentEvent
import com.torrodex.coach.sportstrackingdata.vw.FirebaseProvider
import io.didomi.sdk.Didomi
import io.didomi.sdk.DidomiInitializeParameters

class ConsentManager(
    val application: Application
) {

    companion object {

        fun getDidomi(): Didomi = Didomi.getInstance()

        /**
         * Pushes the current vendor consent to Firebase Analytics and Crashlytics; reads consent
         * once per vendor.
         */
        fun syncAnalyticsConsent(manager: ConsentManager) {

            val analytics = FirebaseProvider.analytics()
            val userHasConsentToFirebaseAnalytics = getDidomi().userStatus
                .vendors.consent
                .enabled
                .contains(ConsentManager.FIREBASE_ANALYTICS_DIDOMI_ID)

            val measurement = analytics.a
            measurement.execute(
                ConsentEvent(
                    measurement,
                    userHasConsentToFirebaseAnalytics
                )
            )
            val crashlytics = ColorUtils.getCrashlytics()
            val userHasConsentToFirebaseCrashlytics = getDidomi().userStatus
                .vendors.consent
                .enabled
                .contains(ConsentManager.FIREBASE_CRASHLYTICS_DIDOMI_ID)
            // Typed nullable so a null would clear the stored flag and fall back to the manifest
            // default; here it is never null.
            val collectionEnabled: Boolean? = userHasConsentToFirebaseCrashlytics
            val settings = crashlytics.core.collectionSettings
            // Store the Crashlytics collection flag and update the pending collection signal
            synchronized(settings) {
                if (collectionEnabled != null) {
                    settings.usesManifestValue = false
                }
                settings.enabled = collectionEnabled
                    ?: settings.readDefaultEnabled(settings.app.applicationContext)
                val editor = settings.preferences.edit()
                if (collectionEnabled != null) {
                    editor.putBoolean("firebase_crashlytics_collection_enabled", collectionEnabled)
                } else {
                    editor.remove("firebase_crashlytics_collection_enabled")
                }
                editor.apply()
                synchronized(settings.lock) {
                    // Completes the signal once when collection turns on; when it turns off, a
                    // fresh pending callback replaces the completed one.
                    if (settings.isEnabled()) {
                        if (!settings.signaled) {
                            settings.enabledSignal.complete(null)
                            settings.signaled = true
                        }
                    } else if (settings.signaled) {
                        settings.enabledSignal = ResultCallback()
                        settings.signaled = false
                    }
                }
            }

        }

        /**
         * Vendor ids as listed in the consent user status enabled set.
         */
        const val FIREBASE_ANALYTICS_DIDOMI_ID = "c:firebase-BB8P3y8Z"
        const val FIREBASE_CRASHLYTICS_DIDOMI_ID = "c:firebasec-cJwDiEzc"
    }


    /**
     * Initializes only once; exceptions are logged and swallowed, so callers continue without
     * consent setup.
     */
    fun initialize2() {
        try {
            if (!getDidomi().isInitialized()) {
                getDidomi().initialize(
                    application,
                    DidomiInitializeParameters("YOUR_DIDOMI_API_KEY")
                )
            }
        } catch (e: Exception) {
            Logger.verbose(
                "Consent init error"
            )
        }
    }

}
