// Stand-in for the Didomi consent SDK (io.didomi.sdk:android, not served by the Maven registry here). The
// user's choices were stored.
package io.didomi.sdk.events;

public class ConsentChangedEvent {
}
