package com.torrodex.coach.sportstrackingdata.util;

import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/**
 * The measurement core, kept on this device: tasks are queued and run one at a time on its own
 * thread; it keeps the conditional user properties (one per origin and name), the user
 * properties and whether data collection is on, and tells its event listeners of each logged
 * event while it is. Reads wait for the tasks queued before them (at most 5 seconds).
 */
public final class AnalyticsCore {
    /** The most user properties one origin may set. */
    public static final int MAX_USER_PROPERTIES = 25;

    /** Told of each logged event. */
    public interface EventListener {
        void onEvent(String origin, String name, Bundle params, long timestampMs);
    }

    /**
     * One thread runs every task in queue order, so the state below is only touched there and
     * needs no locks. Daemon, so it never holds up the process exiting.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
        final Thread thread = new Thread(runnable, "analytics-core");
        thread.setDaemon(true);
        return thread;
    });

    /**
     * Not thread-safe: change these only from tasks run on the executor.
     */
    final List<Bundle> conditionalUserProperties = new ArrayList<>();
    final Map<String, Object> userProperties = new HashMap<>();
    /**
     * Copy-on-write because listeners are added and removed from any thread while logEvent
     * iterates on the core thread.
     */
    final List<EventListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Not volatile: read and write it only on the core thread.
     */
    boolean dataCollectionEnabled = true;

    public void enqueue(Runnable task) {
        executor.execute(task);
    }

    public void addEventListener(EventListener listener) {
        listeners.add(listener);
    }

    public void removeEventListener(EventListener listener) {
        listeners.remove(listener);
    }

    /** The conditional user properties set by origin whose names start with namePrefix. */
    public List<Bundle> getConditionalUserProperties(String origin, String namePrefix) {
        // Null, not an empty list, when the read times out or fails.
        return read(() -> {
            final List<Bundle> result = new ArrayList<>();
            for (Bundle property : conditionalUserProperties) {
                // Defaulting to "" keeps a nameless property from throwing; it then matches only a
                // null or empty prefix.
                final String name = property.getString("name", "");
                if ((origin == null || origin.equals(property.getString("origin")))
                        && (namePrefix == null || name.startsWith(namePrefix))) {
                    // Copies go out, so callers cannot change the stored bundles' entries.
                    result.add(new Bundle(property));
                }
            }
            return result;
        });
    }

    /**
     * origin is ignored; every origin gets the same limit.
     */
    public int getMaxUserProperties(String origin) {
        return MAX_USER_PROPERTIES;
    }

    /**
     * The user properties whose names start with namePrefix; internal ones (names starting with
     * "_") only when includeInternal. origin is not kept per property, so it does not narrow.
     */
    public Map<String, Object> getUserProperties(String origin, String namePrefix, boolean includeInternal) {
        return read(() -> {
            final Map<String, Object> result = new HashMap<>();
            for (Map.Entry<String, Object> entry : userProperties.entrySet()) {
                final String name = entry.getKey();
                if ((includeInternal || !name.startsWith("_"))
                        && (namePrefix == null || name.startsWith(namePrefix))) {
                    result.put(name, entry.getValue());
                }
            }
            return result;
        });
    }

    void logEvent(String origin, String name, Bundle params, boolean notifyListeners) {
        // While collection is off, the event is dropped before listeners hear of it.
        if (!dataCollectionEnabled) {
            return;
        }
        // Stamped when the task runs, which can be later than when it was queued.
        final long now = System.currentTimeMillis();
        if (notifyListeners) {
            for (EventListener listener : listeners) {
                listener.onEvent(origin, name, params, now);
            }
        }
    }

    void setConditionalUserProperty(Bundle property) {
        final String origin = property.getString("origin");
        final String name = property.getString("name");
        // Removing first keeps at most one entry per origin and name. It also drops the user
        // property an active old entry had set.
        removeConditionalUserProperties(name, origin);
        conditionalUserProperties.add(new Bundle(property));
        // Only an active property with a value becomes a user property. User properties are keyed
        // by name alone, so the last one set wins across origins.
        if (property.getBoolean("active") && property.containsKey("value")) {
            userProperties.put(name, property.get("value"));
        }
    }

    void removeConditionalUserProperties(String name, String origin) {
        final Iterator<Bundle> i = conditionalUserProperties.iterator();
        while (i.hasNext()) {
            final Bundle property = i.next();
            if ((name == null || name.equals(property.getString("name")))
                    && (origin == null || origin.equals(property.getString("origin")))) {
                // Only active entries had set a user property, so only those remove one.
                if (property.getBoolean("active")) {
                    userProperties.remove(property.getString("name"));
                }
                i.remove();
            }
        }
    }

    private <T> T read(Callable<T> query) {
        // Queued behind pending tasks, so the read sees every change enqueued before it.
        final Future<T> result = executor.submit(query);
        try {
            // On timeout, interruption or a failing query, the caller gets null.
            return result.get(5, TimeUnit.SECONDS);
        } catch (Exception e) {
            Log.w("AnalyticsCore", "Read failed", e);
            // cancel(false) drops a query still queued but lets a running one finish.
            result.cancel(false);
            return null;
        }
    }
}
