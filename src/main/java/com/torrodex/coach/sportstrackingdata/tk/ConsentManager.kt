package com.torrodex.coach.sportstrackingdata.tk

import android.app.Application
import com.torrodex.coach.sportstrackingdata.logging.Logger
import androidx.fragment.app.FragmentActivity
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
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

            val analytics = Firebase.analytics
            val userHasConsentToFirebaseAnalytics = getDidomi().userStatus
                .vendors.consent
                .enabled
                .contains(ConsentManager.FIREBASE_ANALYTICS_DIDOMI_ID)

            analytics.setAnalyticsCollectionEnabled(userHasConsentToFirebaseAnalytics)
            val crashlytics = FirebaseCrashlytics.getInstance()
            val userHasConsentToFirebaseCrashlytics = getDidomi().userStatus
                .vendors.consent
                .enabled
                .contains(ConsentManager.FIREBASE_CRASHLYTICS_DIDOMI_ID)
            // Typed nullable so a null would clear the stored flag and fall back to the manifest
            // default; here it is never null.
            val collectionEnabled: Boolean? = userHasConsentToFirebaseCrashlytics
            // Crashlytics stores the flag and starts or holds back sending reports accordingly.
            crashlytics.setCrashlyticsCollectionEnabled(collectionEnabled)
        }

        /**
         * Vendor ids as listed in the consent user status enabled set.
         */
        const val FIREBASE_ANALYTICS_DIDOMI_ID = "c:firebase-BB8P3y8Z"
        const val FIREBASE_CRASHLYTICS_DIDOMI_ID = "c:firebasec-cJwDiEzc"
    }


    /**
     * Shows the consent notice and registers [listener], which hears when the user closes it.
     * Call it once the consent SDK is ready.
     */
    fun showNotice(activity: FragmentActivity, listener: NoticeDismissedListener) {
        val didomi = getDidomi()
        // The listener is added before the notice is shown so its hide event is not missed.
        didomi.addEventListener(listener)
        didomi.forceShowNotice(activity)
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
