package com.torrodex.coach.sportstrackingdata.logging;

import android.content.Context;

import com.google.android.gms.common.internal.TelemetryLogging;
import com.google.android.gms.common.internal.TelemetryLoggingClient;
import com.google.android.gms.common.internal.TelemetryLoggingOptions;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Sends scan telemetry through Play services' telemetry logging client (API "mlkit:vision").
 * lastFailureMs is the elapsed-realtime of the last failed send, -1 before any.
 */
public final class AnalyticsLogger {
    public final TelemetryLoggingClient telemetryClient;
    /**
     * Set only by FailureListener, with the send time.
     */
    public final AtomicLong lastFailureMs = new AtomicLong(-1L);

    public AnalyticsLogger(Context context) {
        // One telemetry client per logger, always under the API name "mlkit:vision".
        this.telemetryClient = TelemetryLogging.getClient(context,
                TelemetryLoggingOptions.builder().setApi("mlkit:vision").build());
    }
}
