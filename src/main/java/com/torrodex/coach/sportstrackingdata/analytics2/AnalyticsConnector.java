/*
 * Filters analytics calls by origin and event rules, then hands accepted work to the core held by
 * the wrapped MeasurementSdk as queued tasks. Events and conditional user properties that fail any
 * EventFilter check are dropped silently, with no error and no task. Accepted conditional
 * properties are flattened into a Bundle under fixed keys, and getConditionalUserProperties reads
 * bundles back through the same keys. Listener registrations are kept per origin in a concurrent
 * map, so fiam or clx can be registered only while no non-null entry exists for it. The static
 * instance is read by DataCollectionListener while it holds a lock on this class.
 */
package com.torrodex.coach.sportstrackingdata.analytics2;

import android.os.Bundle;

import com.torrodex.coach.sportstrackingdata.fx.ChannelListener;
import com.torrodex.coach.sportstrackingdata.util.AnalyticsCore;
import com.torrodex.coach.sportstrackingdata.util.AnalyticsEventTask;
import com.torrodex.coach.sportstrackingdata.util.ClearConditionalUserPropertyTask;
import com.torrodex.coach.sportstrackingdata.util.SetConditionalUserPropertyTask;
import com.google.android.gms.measurement.internal.zziz;
import com.torrodex.coach.sportstrackingdata.uv.ConstantSet;
import com.torrodex.coach.sportstrackingdata.uv.Playlist;
import com.torrodex.coach.sportstrackingdata.uw.ClxRegistration;
import com.torrodex.coach.sportstrackingdata.uw.EventFilter;
import com.torrodex.coach.sportstrackingdata.uw.FiamRegistration;
import com.torrodex.coach.sportstrackingdata.ys.Preconditions;
import com.torrodex.coach.sportstrackingdata.yt.MeasurementSdk;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Implementarea implicită a conectorului de analiză.
 */
public final class AnalyticsConnector implements AnalyticsApi {

    /**
     * Shared connector that DataCollectionListener reads while holding the class lock; it must be
     * assigned before such an event arrives, or that listener's non-null check fails.
     */
    public static volatile AnalyticsConnector instance;

    public final MeasurementSdk analytics;
    /**
     * Maps an origin string to its FiamRegistration or ClxRegistration; a non-null entry blocks a
     * second registration for the same non-empty origin.
     */
    public final ConcurrentHashMap<String, Object> registrations;

    public AnalyticsConnector(MeasurementSdk a) {
        // The SDK is checked before it is stored, because every method reaches the core through
        // it.
        Preconditions.checkNotNull(a);
        analytics = a;
        registrations = new ConcurrentHashMap<>();
    }

    @Override
    public final void logEvent(String str, String str2, Bundle bundle) {
        // Three filters run in order: excluded origin, then event name and params, then
        // origin-specific rules; failing any one drops the event with no task queued.
        if (EventFilter.EXCLUDED_ORIGINS.contains(str)) {
            return;
        }
        if (!EventFilter.isAllowedEvent(str2, bundle)) {
            return;
        }
        if (!EventFilter.isAllowedForOrigin(str, str2, bundle)) {
            return;
        }
        // Only the clx origin logging _ae gets _r set to 1, and this changes the caller's bundle
        // in place before queuing.
        if ("clx".equals(str) && "_ae".equals(str2)) {
            bundle.putLong("_r", 1L);
        }
        AnalyticsCore core = analytics.core;
        // The event is recorded later from the core's queue, so this method returns before that
        // work runs.
        core.enqueue(new AnalyticsEventTask(core, str, str2, bundle, true));
    }

    @Override
    public final void setConditionalUserProperty(final AnalyticsApi.ConditionalUserProperty property) {
        final ConstantSet<String> disallowedEventNameSet = EventFilter.EVENT_NAMES;
        boolean valid = false;
        String origin = property.origin;
        if (origin != null && !origin.isEmpty()) {
            Object value = property.value;
            boolean valueValid = true;
            // A null value skips the copy check and counts as valid.
            if (value != null) {
                // valoarea este acceptată numai dacă poate fi copiată prin serializare
                Object copy = null;
                ObjectOutputStream out = null;
                ObjectInputStream in = null;
                try {
                    Object read;
                    try {
                        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                        out = new ObjectOutputStream(bytes);
                        out.writeObject(value);
                        out.flush();
                        in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()));
                        read = in.readObject();
                    } finally {
                        if (out != null) {
                            out.close();
                        }
                        if (in != null) {
                            in.close();
                        }
                    }
                    copy = read;
                } catch (IOException | ClassNotFoundException e) {
                    // copia eșuată lasă valoarea nevalidă
                }
                // Any IOException from writing, reading or closing, or a ClassNotFoundException on
                // read, leaves copy null. For example, a value that is not Serializable makes
                // writeObject throw, so valueValid is false and nothing is queued.
                valueValid = copy != null;
            }
            if (valueValid && !EventFilter.EXCLUDED_ORIGINS.contains(origin)) {
                String name = property.name;
                boolean nameAllowed;
                // Reserved names are tied to specific origins: _ce1 from frc is accepted but _ce1
                // from fiam is rejected, while _ln is accepted only from fcm or fiam.
                if ("_ce1".equals(name) || "_ce2".equals(name)) {
                    nameAllowed = origin.equals("fcm") || origin.equals("frc");
                } else if ("_ln".equals(name)) {
                    nameAllowed = origin.equals("fcm") || origin.equals("fiam");
                } else if (EventFilter.DISALLOWED_NAMES.contains(name)) {
                    nameAllowed = false;
                } else {
                    nameAllowed = true;
                    // Any other name is rejected if it fully matches a regex in
                    // DISALLOWED_PATTERNS, because String.matches tests the whole string.
                    Playlist patterns = EventFilter.DISALLOWED_PATTERNS;
                    int count = patterns.count;
                    for (int index = 0; index < count; index++) {
                        if (name.matches((String) patterns.get(index))) {
                            nameAllowed = false;
                            break;
                        }
                    }
                }
                if (nameAllowed) {
                    String expiredEventName = property.expiredEventName;
                    // Because && binds tighter than ||, a null event name passes, and a non-null
                    // one must pass both the general check and the origin check with its own
                    // params.
                    if (expiredEventName == null || EventFilter.isAllowedEvent(expiredEventName, property.expiredEventParams)
                            && EventFilter.isAllowedForOrigin(origin, property.expiredEventName, property.expiredEventParams)) {
                        String triggeredEventName = property.triggeredEventName;
                        if (triggeredEventName == null || EventFilter.isAllowedEvent(triggeredEventName, property.triggeredEventParams)
                                && EventFilter.isAllowedForOrigin(origin, property.triggeredEventName, property.triggeredEventParams)) {
                            String timedOutEventName = property.timedOutEventName;
                            if (timedOutEventName == null || EventFilter.isAllowedEvent(timedOutEventName, property.timedOutEventParams)
                                    && EventFilter.isAllowedForOrigin(origin, property.timedOutEventName, property.timedOutEventParams)) {
                                valid = true;
                            }
                        }
                    }
                }
            }
        }
        if (!valid) {
            return;
        }

        // Null string and bundle fields are left out, but the timeout, time to live, timestamps
        // and active flag are always written, so a later read falls back to defaults only for the
        // omitted keys.
        final Bundle bundle = new Bundle();

        if (property.origin != null) {
            bundle.putString("origin", property.origin);
        }
        if (property.name != null) {
            bundle.putString("name", property.name);
        }
        if (property.value != null) {
            zziz.zza(bundle, property.value);
        }
        if (property.triggerEventName != null) {
            bundle.putString("trigger_event_name", property.triggerEventName);
        }
        bundle.putLong("trigger_timeout", property.triggerTimeout);
        if (property.timedOutEventName != null) {
            bundle.putString("timed_out_event_name", property.timedOutEventName);
        }
        if (property.timedOutEventParams != null) {
            bundle.putBundle("timed_out_event_params", property.timedOutEventParams);
        }
        if (property.triggeredEventName != null) {
            bundle.putString("triggered_event_name", property.triggeredEventName);
        }
        if (property.triggeredEventParams != null) {
            bundle.putBundle("triggered_event_params", property.triggeredEventParams);
        }
        bundle.putLong("time_to_live", property.timeToLive);
        if (property.expiredEventName != null) {
            bundle.putString("expired_event_name", property.expiredEventName);
        }
        if (property.expiredEventParams != null) {
            bundle.putBundle("expired_event_params", property.expiredEventParams);
        }
        bundle.putLong("creation_timestamp", property.creationTimestamp);
        bundle.putBoolean("active", property.active);
        bundle.putLong("triggered_timestamp", property.triggeredTimestamp);

        AnalyticsCore core = analytics.core;

        // These key names must stay in line with the keys read back in
        // getConditionalUserProperties.
        core.enqueue(new SetConditionalUserPropertyTask(core, bundle));
    }

    @Override
    public final void clearConditionalUserProperty(String str) {
        AnalyticsCore core = analytics.core;
        core.enqueue(new ClearConditionalUserPropertyTask(core, str, null, null));
    }

    @Override
    public final ArrayList<AnalyticsApi.ConditionalUserProperty> getConditionalUserProperties(String str) {
        final ArrayList<AnalyticsApi.ConditionalUserProperty> properties = new ArrayList<>();

        // Each returned bundle becomes one ConditionalUserProperty. Missing longs fall back to 0,
        // a missing active flag to false, and missing strings, bundles and value to null, since
        // these are the defaults passed to each read.
        for (Bundle bundle : analytics.core.getConditionalUserProperties(str, "")) {
            final ConstantSet<String> disallowedEventNameSet = EventFilter.EVENT_NAMES;
            Preconditions.checkNotNull(bundle);
            final AnalyticsApi.ConditionalUserProperty userProperty = new AnalyticsApi.ConditionalUserProperty();
            String origin = (String) zziz.zza(bundle, "origin", String.class, null);
            // Origin and name are the only fields required to be non-null, and each is checked
            // before it is assigned.
            Preconditions.checkNotNull(origin);
            userProperty.origin = origin;
            String name = (String) zziz.zza(bundle, "name", String.class, null);
            Preconditions.checkNotNull(name);
            userProperty.name = name;
            userProperty.value = zziz.zza(bundle, "value", Object.class, null);
            userProperty.triggerEventName = (String) zziz.zza(bundle, "trigger_event_name", String.class, null);
            userProperty.triggerTimeout = (Long) zziz.zza(bundle, "trigger_timeout", Long.class, 0L);
            userProperty.timedOutEventName = (String) zziz.zza(bundle, "timed_out_event_name", String.class, null);
            userProperty.timedOutEventParams = (Bundle) zziz.zza(bundle, "timed_out_event_params", Bundle.class, null);
            userProperty.triggeredEventName = (String) zziz.zza(bundle, "triggered_event_name", String.class, null);
            userProperty.triggeredEventParams = (Bundle) zziz.zza(bundle, "triggered_event_params", Bundle.class, null);
            userProperty.timeToLive = (Long) zziz.zza(bundle, "time_to_live", Long.class, 0L);
            userProperty.expiredEventName = (String) zziz.zza(bundle, "expired_event_name", String.class, null);
            userProperty.expiredEventParams = (Bundle) zziz.zza(bundle, "expired_event_params", Bundle.class, null);
            userProperty.active = (Boolean) zziz.zza(bundle, "active", Boolean.class, Boolean.FALSE);
            userProperty.creationTimestamp = (Long) zziz.zza(bundle, "creation_timestamp", Long.class, 0L);
            userProperty.triggeredTimestamp = (Long) zziz.zza(bundle, "triggered_timestamp", Long.class, 0L);
            properties.add(userProperty);
        }

        return properties;
    }

    @Override
    public final int getMaxUserProperties(String str) {
        // Forwards the request to the core unchanged, with no filtering.
        return analytics.core.getMaxUserProperties(str);
    }

    @Override
    public final Map<String, Object> getUserProperties(boolean z) {
        return analytics.core.getUserProperties(null, null, z);
    }

    @Override
    public final Registration registerListener(String str, ChannelListener channelListener) {
        if (EventFilter.EXCLUDED_ORIGINS.contains(str)) {
            return null;
        }
        // există deja o înregistrare pentru această origine
        if (!(str.isEmpty() || !registrations.containsKey(str) || registrations.get(str) == null)) {
            return null;
        }

        Object instance = null;

        if ("fiam".equals(str)) {
            instance = new FiamRegistration(analytics, channelListener);
        } else if ("clx".equals(str)) {
            instance = new ClxRegistration(analytics, channelListener);
        }

        // se adaugă din instanță la cache și se returnează o nouă instanță
        if (instance != null) {
            // The map keeps the listener-backed object, while the caller receives only an empty
            // Registration that holds no reference to it.
            registrations.put(str, instance);
            return new Registration();
        }

        return null;
    }
}
