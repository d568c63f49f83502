/*
 * Reacts to a consent change. It logs whether the Firebase analytics and crashlytics vendor IDs
 * are in the enabled-vendor set, pushes that consent to Firebase through
 * ConsentManager.syncAnalyticsConsent, and then unregisters itself.
 */
package com.torrodex.coach.sportstrackingdata.tk

import com.torrodex.coach.sportstrackingdata.logging.Logger
import io.didomi.sdk.events.ConsentChangedEvent
import io.didomi.sdk.events.EventListener

class ConsentChangedListener(
    val manager: ConsentManager
) : EventListener() {
    override fun consentChanged(event: ConsentChangedEvent) {
        super.consentChanged(event)

        Logger.verbose(
            "Firebase " +
                    "Consent analytics = " + ConsentManager.getDidomi().userStatus
                        .vendors.consent
                        .enabled
                        .contains(ConsentManager.FIREBASE_ANALYTICS_DIDOMI_ID) +
                    " crashlytics = ${
                        ConsentManager.getDidomi().userStatus
                            .vendors.consent
                            .enabled
                            .contains(ConsentManager.FIREBASE_CRASHLYTICS_DIDOMI_ID)
                    }"
        )

        ConsentManager.syncAnalyticsConsent(manager)
        // It is removed only after the sync, so the change that triggered it is applied, but later
        // changes no longer reach this listener.
        ConsentManager.getDidomi().removeEventListener(this)
    }
}
