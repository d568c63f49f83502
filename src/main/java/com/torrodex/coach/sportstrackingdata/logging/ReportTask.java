/*
 * A Runnable that holds a client, a record, an event and a module name until it runs, then passes
 * them to the client's log call, so the logging can run on an executor.
 */
package com.torrodex.coach.sportstrackingdata.logging;

/**
 * Logs one scan event through its client when run.
 */
public final class ReportTask implements Runnable {
    public final ScanLoggingClient client;
    public final ScanEventRecord record;
    public final ScanEvent event;
    public final String moduleName;

    public ReportTask(ScanLoggingClient client, ScanEventRecord record, ScanEvent event, String moduleName) {
        this.client = client;
        this.record = record;
        this.event = event;
        this.moduleName = moduleName;
    }

    @Override
    public void run() {
        client.log(record, event, moduleName);
    }
}
