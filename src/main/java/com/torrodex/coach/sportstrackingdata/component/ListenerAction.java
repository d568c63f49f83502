package com.torrodex.coach.sportstrackingdata.component;

/**
 * An action run on one listener.
 */
public interface ListenerAction<T> {
    /**
     * Runs against one listener per call; the action keeps no listener of its own.
     */
    void invoke(T listener);
}
