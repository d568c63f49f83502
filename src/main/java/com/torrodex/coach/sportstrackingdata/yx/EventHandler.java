package com.torrodex.coach.sportstrackingdata.yx;

/**
 * Handles the events it is subscribed to.
 */
public interface EventHandler {
    /**
     * Takes a raw Event; check event.type before casting the payload.
     */
    void handle(Event event);
}
