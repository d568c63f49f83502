package com.torrodex.coach.sportstrackingdata.location2;

import java.util.concurrent.Executor;

/**
 * Executor that adds no hop: it runs each task at once on the calling thread.
 */
public final class NoOpCallback implements Executor {

    public static final NoOpCallback INSTANCE = new NoOpCallback();

    private NoOpCallback() {}

    @Override
    public void execute(Runnable command) {
        // The task runs inside execute, so its exceptions reach the caller.
        command.run();
    }
}
