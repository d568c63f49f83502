// Stand-in for the Didomi consent SDK (io.didomi.sdk:android, not served by the Maven registry here). Keeps
// the user's choices on this device (SharedPreferences) and tells the event listeners; the consent notice and
// the preferences screen are plain dialogs (pa and n0). The vendors asked about are listed in the app's asset
// didomi_config.json as {"vendors": ["vendor id", ...]}; without it the list is empty.
package io.didomi.sdk;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import androidx.fragment.app.FragmentActivity;
import io.didomi.sdk.events.ConsentChangedEvent;
import io.didomi.sdk.events.EventListener;
import io.didomi.sdk.events.HideNoticeEvent;
import io.didomi.sdk.functionalinterfaces.DidomiCallable;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Didomi {
    static final String EVENT_CONSENT_CHANGED = "consentChanged";
    static final String EVENT_HIDE_NOTICE = "hideNotice";

    private static final String PREFERENCES = "io.didomi.sdk.consent";
    private static final String KEY_ENABLED = "enabled_vendors";
    private static final String KEY_DISABLED = "disabled_vendors";
    private static final String CONFIG_ASSET = "didomi_config.json";

    private static Didomi instance;

    private final List<EventListener> listeners = new CopyOnWriteArrayList<>();
    private final List<DidomiCallable> readyCallables = new ArrayList<>();
    private final List<DidomiCallable> errorCallables = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile boolean ready;
    private SharedPreferences preferences;
    private List<String> vendorIds = Collections.emptyList();

    public static synchronized Didomi getInstance() {
        if (instance == null) {
            instance = new Didomi();
        }
        return instance;
    }

    /** Reads the vendor list and the stored choices, then runs the callables waiting in onReady. */
    public void initialize(Application application, DidomiInitializeParameters parameters) {
        // The apiKey in parameters is never read here; the Didomi SDK uses it to fetch the
        // notice's configuration.
        List<String> vendors = readVendorIds(application);
        List<DidomiCallable> waiting;
        SharedPreferences stored;
        try {
            stored = application.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        } catch (RuntimeException e) {
            // The stored choices cannot be read: initialization fails and the onError callables run.
            synchronized (this) {
                waiting = new ArrayList<>(errorCallables);
                errorCallables.clear();
            }
            for (DidomiCallable callable : waiting) {
                mainHandler.post(callable::call);
            }
            return;
        }
        synchronized (this) {
            preferences = stored;
            vendorIds = vendors;
            ready = true;
            waiting = new ArrayList<>(readyCallables);
            readyCallables.clear();
        }
        for (DidomiCallable callable : waiting) {
            mainHandler.post(callable::call);
        }
    }

    public boolean isInitialized() {
        return ready;
    }

    /** Runs callable on the main thread once the SDK is initialized (at once when it already is). */
    public void onReady(DidomiCallable callable) {
        synchronized (this) {
            if (!ready) {
                readyCallables.add(callable);
                return;
            }
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            callable.call();
        } else {
            mainHandler.post(callable::call);
        }
    }

    /** Runs callable on the main thread if initialization fails. */
    public void onError(DidomiCallable callable) {
        synchronized (this) {
            if (!ready) {
                errorCallables.add(callable);
            }
        }
    }

    public void addEventListener(EventListener listener) {
        listeners.add(listener);
    }

    public void removeEventListener(EventListener listener) {
        listeners.remove(listener);
    }

    /** Where the user is makes no difference here: consent is always asked for. */
    public boolean isConsentRequired() {
        return true;
    }

    /** True while some vendor has neither been enabled nor disabled by the user. */
    public boolean shouldConsentBeCollected() {
        checkReady();
        Set<String> chosen = new HashSet<>(stored(KEY_ENABLED));
        chosen.addAll(stored(KEY_DISABLED));
        if (!preferences.contains(KEY_ENABLED)) {
            return true;
        }
        return !chosen.containsAll(vendorIds);
    }

    /** Shows the consent notice, even when the user has already chosen. */
    public void forceShowNotice(FragmentActivity activity) {
        checkReady();
        if (activity.getSupportFragmentManager().findFragmentByTag(pa.TAG) == null) {
            new pa().show(activity.getSupportFragmentManager(), pa.TAG);
        }
    }

    /** Shows the screen where the user turns each vendor on or off. */
    public void showPreferences(FragmentActivity activity) {
        checkReady();
        if (activity.getSupportFragmentManager().findFragmentByTag(n0.TAG) == null) {
            new n0().show(activity.getSupportFragmentManager(), n0.TAG);
        }
    }

    public UserStatus getUserStatus() {
        checkReady();
        return new UserStatus(new UserStatus.Vendors(new UserStatus.Ids(stored(KEY_ENABLED), stored(KEY_DISABLED))));
    }

    /** Hands an event of the given kind to every listener. */
    public static void b(Didomi didomi, String event) {
        for (EventListener listener : didomi.listeners) {
            if (EVENT_CONSENT_CHANGED.equals(event)) {
                listener.consentChanged(new ConsentChangedEvent());
            } else if (EVENT_HIDE_NOTICE.equals(event)) {
                listener.hideNotice(new HideNoticeEvent());
            }
        }
    }

    List<String> getVendorIds() {
        return vendorIds;
    }

    /** Stores the user's choice for every vendor listed in enabled or disabled, and tells the listeners. */
    void saveChoices(Set<String> enabled, Set<String> disabled) {
        checkReady();
        preferences.edit()
            .putStringSet(KEY_ENABLED, new HashSet<>(enabled))
            .putStringSet(KEY_DISABLED, new HashSet<>(disabled))
            .apply();
        b(this, EVENT_CONSENT_CHANGED);
    }

    /** The user chose for all vendors at once. */
    void saveChoiceForAll(boolean agree) {
        Set<String> all = new LinkedHashSet<>(vendorIds);
        saveChoices(agree ? all : Collections.emptySet(), agree ? Collections.emptySet() : all);
    }

    private Set<String> stored(String key) {
        return Collections.unmodifiableSet(new HashSet<>(preferences.getStringSet(key, Collections.emptySet())));
    }

    private void checkReady() {
        if (!ready) {
            // Unchecked here, unlike the Didomi SDK, whose methods throw its checked
            // DidomiNotReadyException before initialization.
            throw new IllegalStateException("Didomi SDK is not ready. Call this method after the SDK is initialized.");
        }
    }

    private static List<String> readVendorIds(Context context) {
        List<String> ids = new ArrayList<>();
        try (InputStream in = context.getAssets().open(CONFIG_ASSET)) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            JSONArray vendors = new JSONObject(new String(bytes.toByteArray(), StandardCharsets.UTF_8)).optJSONArray("vendors");
            for (int i = 0; vendors != null && i < vendors.length(); i++) {
                ids.add(vendors.getString(i));
            }
        } catch (IOException | JSONException e) {
            // No readable config: no vendors to ask about.
        }
        return Collections.unmodifiableList(ids);
    }
}
