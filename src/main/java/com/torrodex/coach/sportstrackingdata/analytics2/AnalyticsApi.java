package com.torrodex.coach.sportstrackingdata.analytics2;

import android.os.Bundle;

import com.torrodex.coach.sportstrackingdata.fx.ChannelListener;

import java.util.List;
import java.util.Map;

/**
 * What other SDKs may do with the app's analytics: log events, set, clear and read conditional user
 * properties, read user properties, and register to be told of events.
 */
public interface AnalyticsApi {

    void logEvent(String origin, String name, Bundle params);

    void setConditionalUserProperty(ConditionalUserProperty property);

    void clearConditionalUserProperty(String userPropertyName);

    List<ConditionalUserProperty> getConditionalUserProperties(String origin);

    int getMaxUserProperties(String origin);

    Map<String, Object> getUserProperties(boolean includeInternal);

    /** Null when the origin may not register, or already has. */
    Registration registerListener(String origin, ChannelListener listener);

    /** A user property set when its trigger event is logged, with the events logged as it changes. */
    final class ConditionalUserProperty {
        /**
         * All fields are public, mutable and unchecked. References stay null and numbers stay zero
         * until a caller sets them.
         */
        public String origin;
        public String name;
        public Object value;
        public String triggerEventName;
        public long triggerTimeout;
        public String timedOutEventName;
        public Bundle timedOutEventParams;
        public String triggeredEventName;
        public Bundle triggeredEventParams;
        public long timeToLive;
        public String expiredEventName;
        public Bundle expiredEventParams;
        public long creationTimestamp;
        public boolean active;
        public long triggeredTimestamp;
    }

    /** The handle a registration returns; the registration itself is kept by the connector. */
    final class Registration {
    }
}
