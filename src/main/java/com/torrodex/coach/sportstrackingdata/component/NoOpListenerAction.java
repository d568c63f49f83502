package com.torrodex.coach.sportstrackingdata.component;

import com.torrodex.coach.sportstrackingdata.events.Callbacks;
import com.google.android.exoplayer2.analytics.AnalyticsListener;

/** An action that does nothing with the listener it is invoked on. */
public final class NoOpListenerAction implements ListenerAction, Callbacks.Event {
    public NoOpListenerAction() {}

    @Override
    public void invoke(Object listener) {
        // intentionally empty
    }

    /**
     * Both arguments are ignored; this behaves like the no-argument constructor.
     */
    public NoOpListenerAction(AnalyticsListener.EventTime eventData, int value) {}
}
