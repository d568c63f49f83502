/*
 * ListenerSet event whose invoke only casts its listener to AnalyticsListener, paired with a
 * static helper that puts a colour built from a long into Compose snapshot state.
 */
package com.torrodex.coach.sportstrackingdata.results;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.torrodex.coach.sportstrackingdata.graphics.Color3;
import com.google.android.exoplayer2.util.ListenerSet;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.graphics.Color;

public final class ResultFactory implements ListenerSet.Event {

    public ResultFactory(AnalyticsListener.EventTime eventInfo, Exception error) {}

    @SuppressWarnings("unchecked")
    public static MutableState<Color> createResult(long value) {
        // Structural equality means writing an equal colour does not count as a change; the cast
        // through MutableState<?> is unchecked.
        return (MutableState<Color>) (MutableState<?>) SnapshotStateKt.mutableStateOf(new Color3(value).boxed(), SnapshotStateKt.structuralEqualityPolicy());
    }

    // Only requires a listener of the expected type.
    @Override
    public void invoke(Object listener) {
        ((AnalyticsListener) listener).getClass();
    }
}
