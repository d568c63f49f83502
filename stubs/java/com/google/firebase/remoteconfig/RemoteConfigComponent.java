// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, not served by the Maven registry
// here). The per-app Firebase component that holds the Remote Config instance; FirebaseApp hands it out once
// RemoteConfigRegistrar is listed in the manifest.
package com.google.firebase.remoteconfig;

import android.content.Context;

public class RemoteConfigComponent {
    private final Context context;
    private FirebaseRemoteConfig defaultInstance;

    RemoteConfigComponent(Context context) {
        this.context = context;
    }

    /** The Remote Config instance of this app, made on first use. */
    public synchronized FirebaseRemoteConfig getDefault() {
        if (defaultInstance == null) {
            defaultInstance = new FirebaseRemoteConfig(context);
        }
        return defaultInstance;
    }
}
