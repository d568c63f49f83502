/*
 * Converts a finished scan task into a status code and passes it, with start times captured at
 * construction, to CodeScannerClient.reportScanResult.
 */
package com.torrodex.coach.sportstrackingdata.codescanner;

import com.google.android.gms.common.internal.Preconditions;
import com.google.mlkit.common.MlKitException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.OnCompleteListener;

public final class ScanCompletionListener implements OnCompleteListener {
    public final CodeScannerClient scanner;
    /**
     * Must come from SystemClock.elapsedRealtime, because reportScanResult subtracts it from that
     * clock to get the scan's duration.
     */
    public final long elapsedStart;
    /**
     * Passed through unchanged into the telemetry record's time fields.
     */
    public final long wallClockStart;

    public ScanCompletionListener(CodeScannerClient scanner, long elapsedStart, long wallClockStart) {
        this.scanner = scanner;
        this.elapsedStart = elapsedStart;
        this.wallClockStart = wallClockStart;
    }

    @Override
    public final void onComplete(Task task) {
        CodeScannerClient scanner = this.scanner;
        long elapsedStart = this.elapsedStart;
        long wallClockStart = this.wallClockStart;

        // Success keeps 0; a cancelled task becomes 201, the code reportScanResult maps to
        // CODE_SCANNER_CANCELLED; a failure uses the exception's own code.
        int result = 0;
        if (task.isCanceled()) {
            result = 201;
        } else if (!task.isSuccessful()) {
            // The cast assumes every failure carries an MlKitException; a failed task with no
            // exception is stopped by the null check.
            MlKitException e = (MlKitException) task.getException();
            Preconditions.checkNotNull(e);
            result = e.getErrorCode();
        }

        scanner.reportScanResult(elapsedStart, wallClockStart, result);
    }
}
