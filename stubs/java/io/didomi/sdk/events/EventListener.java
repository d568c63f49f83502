// Stand-in for the Didomi consent SDK (io.didomi.sdk:android, not served by the Maven registry here).
// Receives the SDK's events; each method does nothing unless overridden.
package io.didomi.sdk.events;

public class EventListener {
    /** The user's choices were stored. */
    public void consentChanged(ConsentChangedEvent event) {
    }

    /** The consent notice was closed. */
    public void hideNotice(HideNoticeEvent event) {
    }
}
