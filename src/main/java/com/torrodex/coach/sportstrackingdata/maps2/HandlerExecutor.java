package com.torrodex.coach.sportstrackingdata.maps2;

import android.os.Handler;

import com.torrodex.coach.sportstrackingdata.handler.MainThreadHandler;

import java.util.concurrent.Executor;

/**
 * Dispatches Runnable's to a Handler.
 */
public final class HandlerExecutor implements Executor {

    /**
     * Runnables given to execute are posted here and run on this handler's thread.
     */
    public final Handler handler;

    /**
     * Creates an executor for the given handler.
     */
    public HandlerExecutor(final MainThreadHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void execute(Runnable command) {
        // Returns at once; the command runs later, in post order, on the handler's looper.
        handler.post(command);
    }
}
