// Stand-in for the Didomi consent SDK (io.didomi.sdk:android, not served by the Maven registry here). Work to
// run once the SDK is ready.
package io.didomi.sdk.functionalinterfaces;

public interface DidomiCallable {
    void call();
}
