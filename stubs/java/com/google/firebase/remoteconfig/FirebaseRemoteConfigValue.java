// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, not served by the Maven registry
// here). One Remote Config value and where it came from.
package com.google.firebase.remoteconfig;

/**
 * Values read only as text here; the library's values also read as long, double, boolean and
 * bytes.
 */
public interface FirebaseRemoteConfigValue {
    String asString();

    /** One of FirebaseRemoteConfig.VALUE_SOURCE_STATIC, VALUE_SOURCE_DEFAULT, VALUE_SOURCE_REMOTE. */
    int getSource();
}
