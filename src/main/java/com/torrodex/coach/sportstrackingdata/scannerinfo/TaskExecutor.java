package com.torrodex.coach.sportstrackingdata.scannerinfo;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The background thread the code scanner's reports run on, one after another.
 */
public enum TaskExecutor implements Executor {
    INSTANCE;

    /**
     * A single thread runs reports in submission order. As a daemon it never keeps the process
     * alive.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
        final Thread thread = new Thread(runnable, "code-scanner-logging");
        thread.setDaemon(true);
        return thread;
    });

    @Override
    public void execute(Runnable command) {
        executor.execute(command);
    }
}
