// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, not served by the Maven registry
// here). A set of config values and when they were fetched.
package com.google.firebase.remoteconfig.internal;

import java.util.Date;
import org.json.JSONException;
import org.json.JSONObject;

public class ConfigContainer {
    /** The fetch time given to in-app defaults, which were never fetched. */
    public static final Date h = new Date(0L);

    private final JSONObject configs;
    private final Date fetchTime;

    private ConfigContainer(JSONObject configs, Date fetchTime) {
        this.configs = configs;
        this.fetchTime = fetchTime;
    }

    public JSONObject getConfigs() {
        return configs;
    }

    public Date getFetchTime() {
        return fetchTime;
    }

    public static class Builder {
        /** The key/value pairs of the container. */
        public JSONObject a = new JSONObject();
        public Date fetchTime = h;

        /** Copies the values, so later changes to a do not reach the container. */
        public ConfigContainer build() throws JSONException {
            return new ConfigContainer(new JSONObject(a.toString()), fetchTime);
        }
    }
}
