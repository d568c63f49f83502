package com.torrodex.coach.sportstrackingdata.services;

/**
 * A component that can say whether it is in use and release what it holds.
 */
public interface Shutdownable {

    /**
     * Lets callers skip components that are not in use before calling shutdown.
     */
    boolean isEnabled();

    void shutdown();
}
