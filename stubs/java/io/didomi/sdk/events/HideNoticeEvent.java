// Stand-in for the Didomi consent SDK (io.didomi.sdk:android, not served by the Maven registry here). The
// consent notice was closed.
package io.didomi.sdk.events;

public class HideNoticeEvent {
}
