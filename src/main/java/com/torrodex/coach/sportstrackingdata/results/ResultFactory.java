package com.torrodex.coach.sportstrackingdata.results;

import com.torrodex.coach.sportstrackingdata.analytics.AnalyticsCallback;
import com.torrodex.coach.sportstrackingdata.graphics.Color3;
import com.torrodex.coach.sportstrackingdata.listeners.Events;
import com.torrodex.coach.sportstrackingdata.state.SizeState;
import com.torrodex.coach.sportstrackingdata.state.SizeStates;

public final class ResultFactory implements Events.Event {

    public ResultFactory(AnalyticsCallback.EventInfo eventInfo, Exception error) {}

    /**
     * The long is wrapped in a Color3 before conversion; any valid long is accepted, with no range
     * check here.
     */
    public static SizeState createResult(long value) {
        return SizeStates.toSizeState(new Color3(value));
    }

    // Only requires a listener of the expected type.
    @Override
    public void invoke(Object listener) {
        ((AnalyticsCallback) listener).getClass();
    }
}
