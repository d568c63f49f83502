package com.torrodex.coach.sportstrackingdata.events;

import com.google.android.exoplayer2.util.ListenerSet;

/**
 * Callbacks of the player's listener set: an Event is ExoPlayer's ListenerSet.Event, an action run on
 * each listener in turn.
 */
public final class Callbacks {
    /**
     * Only a holder of nested types; it is never instantiated.
     */
    private Callbacks() {
    }

    public interface Event<T> extends ListenerSet.Event<T> {
    }
}
