package com.torrodex.coach.sportstrackingdata.yx;

/**
 * An event published to handlers: its type and its payload.
 */
public final class Event<T> {
    /**
     * Kept so handlers can check the payload's class at runtime, where T is erased.
     */
    public final Class<T> type;
    public final T payload;

    public Event(Class<T> type, T payload) {
        this.type = type;
        this.payload = payload;
    }
}
