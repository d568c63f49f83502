package com.torrodex.coach.sportstrackingdata.logging;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Records a failed telemetry send on its logger, at the time the send was made.
 */
public final class FailureListener implements OnFailureListener {
    public final AnalyticsLogger logger;
    /**
     * Taken when the send was made, not when its failure arrives.
     */
    public final long sentAtMs;

    public FailureListener(AnalyticsLogger logger, long sentAtMs) {
        this.logger = logger;
        this.sentAtMs = sentAtMs;
    }

    @Override
    public void onFailure(Exception e) {
        // The last failure to arrive wins, even when its send was older.
        logger.lastFailureMs.set(sentAtMs);
    }
}
