// Stand-in for the Didomi consent SDK (io.didomi.sdk:android, not served by the Maven registry here). What
// the SDK is started with.
package io.didomi.sdk;

public class DidomiInitializeParameters {
    public final String apiKey;

    /**
     * Takes only the API key; Didomi's class takes more options.
     */
    public DidomiInitializeParameters(String apiKey) {
        this.apiKey = apiKey;
    }
}
