// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, not served by the Maven registry
// here). There is no Remote Config server: values come from the defaults the app puts in the defaults cache
// (its XML defaults) and from what is activated through this API; a fetch completes with nothing new.
package com.google.firebase.remoteconfig;

import android.content.Context;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.c;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import org.json.JSONObject;

public class FirebaseRemoteConfig {
    /** The key has no value in any source; the value is the type's static default ("" as text). */
    public static final int VALUE_SOURCE_STATIC = 0;
    /** The value comes from the defaults set in the app. */
    public static final int VALUE_SOURCE_DEFAULT = 1;
    /** The value comes from an activated fetch. */
    public static final int VALUE_SOURCE_REMOTE = 2;

    private final Context context;
    private final Executor executor = Executors.newSingleThreadExecutor();
    private final ConfigCacheClient defaultConfigsCache = new ConfigCacheClient();
    private final ConfigCacheClient activatedConfigsCache = new ConfigCacheClient();
    private final c fetchHandler = new c();
    private volatile FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder().build();

    FirebaseRemoteConfig(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    /** The executor Remote Config runs its background work on. */
    public Executor getExecutor() {
        return executor;
    }

    /** The cache that holds the in-app default values. */
    public ConfigCacheClient getDefaultConfigsCache() {
        return defaultConfigsCache;
    }

    /** Stores the settings on the executor. The stand-in's fetches complete at once, whatever the interval. */
    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.call(executor, () -> {
            configSettings = settings;
            return null;
        });
    }

    /** Fetches and activates; the result is true when activation changed the active values. */
    public Task<Boolean> fetchAndActivate() {
        // Always completes with false here, since the fetch brings no values.
        return fetchHandler.fetch()
            .onSuccessTask(executor, response -> Tasks.forResult(activate(response)));
    }

    private boolean activate(c.a response) {
        ConfigContainer fetched = response.getFetchedConfigs();
        // Any non-null container is activated here; the library activates only values fetched
        // after the active ones and otherwise gives false.
        if (fetched == null) {
            return false;
        }
        activatedConfigsCache.put(fetched);
        return true;
    }

    /** The value of key from the activated values, else the defaults, else the static default. */
    public FirebaseRemoteConfigValue getValue(String key) {
        String value = valueIn(activatedConfigsCache, key);
        if (value != null) {
            return new Value(value, VALUE_SOURCE_REMOTE);
        }
        value = valueIn(defaultConfigsCache, key);
        if (value != null) {
            return new Value(value, VALUE_SOURCE_DEFAULT);
        }
        return new Value("", VALUE_SOURCE_STATIC);
    }

    private static String valueIn(ConfigCacheClient cache, String key) {
        ConfigContainer container = cache.get();
        if (container == null) {
            return null;
        }
        JSONObject configs = container.getConfigs();
        return configs.has(key) ? configs.optString(key) : null;
    }

    private static final class Value implements FirebaseRemoteConfigValue {
        private final String value;
        private final int source;

        Value(String value, int source) {
            this.value = value;
            this.source = source;
        }

        @Override
        public String asString() {
            return value;
        }

        @Override
        public int getSource() {
            return source;
        }
    }
}
