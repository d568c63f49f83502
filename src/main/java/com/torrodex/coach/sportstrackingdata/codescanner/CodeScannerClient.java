/*
 * Links a code scan's outcome back to its caller and records how the scan ended. The scan in
 * flight is held in the static pendingResult as a pair of completion source and cancellation
 * token. deliverResult takes that pair out once and then sets the barcode, cancels the token or
 * fails the task with the status code. When the scan task finishes, ScanCompletionListener calls
 * reportScanResult. That method maps the status code to a ScanErrorCode, queues a ReportTask on
 * TaskExecutor, and sends a TelemetryData record through the AnalyticsLogger unless a failure was
 * recorded in the last 30 minutes.
 */
package com.torrodex.coach.sportstrackingdata.codescanner;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;
import android.util.Pair;

import com.google.android.gms.common.api.OptionalModuleApi;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.common.internal.MethodInvocation;
import com.google.android.gms.common.internal.LibraryVersion;
import com.google.mlkit.common.MlKitException;
import com.google.android.gms.common.Feature;
import com.torrodex.coach.sportstrackingdata.logging.AnalyticsLogger;
import com.torrodex.coach.sportstrackingdata.logging.ClientFactory;
import com.torrodex.coach.sportstrackingdata.logging.ClientHolder;
import com.torrodex.coach.sportstrackingdata.logging.EventBuilder;
import com.torrodex.coach.sportstrackingdata.logging.FailureListener;
import com.torrodex.coach.sportstrackingdata.logging.ReportTask;
import com.torrodex.coach.sportstrackingdata.logging.ScanErrorCode;
import com.torrodex.coach.sportstrackingdata.logging.ScanEvent;
import com.torrodex.coach.sportstrackingdata.logging.ScanEventDetails;
import com.torrodex.coach.sportstrackingdata.logging.ScanEventRecord;
import com.torrodex.coach.sportstrackingdata.logging.ScanEventWrapper;
import com.torrodex.coach.sportstrackingdata.logging.ScanLoggingClient;
import com.torrodex.coach.sportstrackingdata.logging.ScanOptions;
import com.torrodex.coach.sportstrackingdata.logging.ScanOptionsBuilder;
import com.torrodex.coach.sportstrackingdata.options.ScannerOptions;
import com.torrodex.coach.sportstrackingdata.scannerinfo.Constants;
import com.torrodex.coach.sportstrackingdata.scannerinfo.ModuleInfo;
import com.torrodex.coach.sportstrackingdata.scannerinfo.TaskExecutor;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.CancellationTokenSource;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class CodeScannerClient implements OptionalModuleApi {
    public static boolean initialized = false;

    /**
     * Holds at most one Pair of (TaskCompletionSource, CancellationTokenSource) for the scan in
     * flight; deliverResult swaps it to null, so each stored pair receives a result at most once.
     */
    public static final AtomicReference pendingResult = new AtomicReference<>();

    public static final Object lock = new Object();

    /**
     * Logging client taken from the shared factory; reportScanResult reads its moduleNameTask and
     * moduleKey and passes it to each ReportTask.
     */
    public final ScanLoggingClient task;

    public final Context context;

    /**
     * Read by reportScanResult for the formats and mode written into every scan event.
     */
    public final ScannerOptions options;

    /**
     * Carries the telemetry client and lastFailureMs, the time that decides whether
     * reportScanResult sends telemetry.
     */
    public final AnalyticsLogger client;

    public CodeScannerClient(Context context, ScannerOptions scannerOptions) {
        AnalyticsLogger clientDependency = new AnalyticsLogger(context);
        synchronized (ClientHolder.class) {
            ScanOptionsBuilder builder = new ScanOptionsBuilder();
            builder.libraryName = "play-services-code-scanner";
            builder.enabled = true;
            builder.setFlags = (byte) (builder.setFlags | 1);
            builder.level = 1;
            builder.setFlags = (byte) (builder.setFlags | 2);
            ScanOptions scanOptionsConfig = builder.build();
            synchronized (ClientHolder.class) {
                // ClientHolder.factory is static, so the first instance built creates it and all
                // later instances reuse it; the ClientHolder lock stops two constructors from each
                // creating one.
                if (ClientHolder.factory == null) {
                    ClientHolder.factory = new ClientFactory();
                }
                ScanLoggingClient task = (ScanLoggingClient) ClientHolder.factory.getClient(scanOptionsConfig);
                this.task = task;
            }
        }
        this.context = context;
        this.options = scannerOptions;
        this.client = clientDependency;
    }

    /**
     * A non-null result always wins whatever statusCode says; 201 completes the task with a null
     * result, and any other code fails it with an MlKitException carrying that code.
     */
    public static void deliverResult(Barcode result, int statusCode) {
        // getAndSet(null) reads and clears in one atomic step, so two concurrent calls cannot both
        // complete the same pair; the second call finds null and logs instead.
        Pair pair = (Pair) pendingResult.getAndSet(null);
        if (pair != null) {
            if (result != null) {
                TaskCompletionSource apiCallback = (TaskCompletionSource) pair.first;
                apiCallback.setResult(result);
                return;
            }

            // Status 201 goes through the CancellationTokenSource in pair.second, and neither
            // setResult nor setException is called on pair.first.
            if (statusCode == 201) {
                CancellationTokenSource taskHolder = (CancellationTokenSource) pair.second;
                // Cancelling the token cancels the pending scan task once; a task that already
                // finished is left as it is.
                taskHolder.cancel();
                return;
            }

            // For example, status 202 fails the task with an MlKitException whose error code is
            // 202, the value ScanCompletionListener reads back with getErrorCode for a failed
            // task.
            TaskCompletionSource apiCallback = (TaskCompletionSource) pair.first;
            apiCallback.setException(new MlKitException("Failed to scan code.", statusCode));
            return;
        }
        // Reached when no scan is pending or an earlier call already took the pair; the result and
        // status are dropped.
        Log.e("GmsBarcodeScannerImpl", "Scanning task source doesn't exist when setting back result.");
    }

    @Override
    public final Feature[] getOptionalFeatures() {
        // Builds a new one-element array on every call, so a caller that changes it affects no
        // other caller.
        return new Feature[]{ModuleInfo.SCANNER_FEATURE};
    }

    /**
     * startTimeMs must come from SystemClock.elapsedRealtime because it is subtracted from that
     * clock; recordedTimeMs goes into the telemetry record unchanged; resultCode is 0 for success
     * or a scan status code.
     */
    public final void reportScanResult(long startTimeMs, long recordedTimeMs, int resultCode) {
        long currentTimeMs = SystemClock.elapsedRealtime();
        long recordedTimestamp = System.currentTimeMillis();
        ScanLoggingClient taskDependency = task;

        EventBuilder eventBuilder = new EventBuilder();
        ScanEventDetails scanDetails = new ScanEventDetails();
        // The 0x7fffffff mask clears the sign bit, so formats is stored as a non-negative int.
        scanDetails.formats = Integer.valueOf(options.formats) & 0x7fffffff;
        scanDetails.mode = options.mode;
        long durationMs = currentTimeMs - startTimeMs;
        // Clearing the sign bit keeps the duration non-negative; for example, a start of 1000 and
        // a current time of 4500 store 3500.
        scanDetails.durationMs = (durationMs & 0x7FFFFFFFFFFFFFFFL);

        ScanErrorCode errorCode;
        // Status mapping: 0 is success, 201 is cancelled, 207 is an old Play services version, 200
        // and 202 to 205 have their own codes, and any other value, such as 206, becomes
        // UNKNOWN_ERROR.
        if (resultCode == 0) {
            errorCode = ScanErrorCode.NO_ERROR;
        } else if (resultCode == 207) {
            errorCode = ScanErrorCode.CODE_SCANNER_GOOGLE_PLAY_SERVICES_VERSION_TOO_OLD;
        } else if (resultCode != 201) {
            switch (resultCode) {
                case 200:
                    errorCode = ScanErrorCode.CODE_SCANNER_UNAVAILABLE;
                    break;
                case 202:
                    errorCode = ScanErrorCode.CODE_SCANNER_CAMERA_PERMISSION_NOT_GRANTED;
                    break;
                case 203:
                    errorCode = ScanErrorCode.CODE_SCANNER_APP_NAME_UNAVAILABLE;
                    break;
                case 204:
                    errorCode = ScanErrorCode.CODE_SCANNER_TASK_IN_PROGRESS;
                    break;
                case 205:
                    errorCode = ScanErrorCode.CODE_SCANNER_PIPELINE_INITIALIZATION_ERROR;
                    break;
                default:
                    errorCode = ScanErrorCode.UNKNOWN_ERROR;
                    break;
            }
        } else {
            errorCode = ScanErrorCode.CODE_SCANNER_CANCELLED;
        }

        scanDetails.errorCode = errorCode;
        eventBuilder.details = new ScanEventWrapper(scanDetails);
        ScanEventRecord eventRecord = new ScanEventRecord(eventBuilder);
        ScanEvent eventType = ScanEvent.CODE_SCANNER_SCAN_API;
        Task moduleNameTask = taskDependency.moduleNameTask;
        String moduleName;
        // isSuccessful is false while the task is still running, so getResult is read only from a
        // finished task, and otherwise the LibraryVersion value for moduleKey is used.
        if (moduleNameTask.isSuccessful()) {
            moduleName = (String) moduleNameTask.getResult();
        } else {
            moduleName = LibraryVersion.getInstance().getVersion(taskDependency.moduleKey);
        }

        Object lockRef = Constants.LOCK;
        // The event is sent on TaskExecutor, so this method continues without waiting for it.
        TaskExecutor.INSTANCE.execute(new ReportTask(taskDependency, eventRecord, eventType, moduleName));

        AnalyticsLogger loggerDependency = client;
        // Holding the logger's lock makes the lastFailureMs check and the send one step for
        // concurrent reports that share this logger.
        synchronized (loggerDependency) {
            // Worked example: a failure at 1,000,000 ms and nowMs of 2,900,000 give a gap of
            // 1,900,000, which is more than 1,800,000 (30 minutes), so telemetry is sent; a value
            // of -1 counts as no failure yet.
            long nowMs = SystemClock.elapsedRealtime();
            // Telemetry is only sent when no failure was recorded within the last 30 minutes
            if (loggerDependency.lastFailureMs.get() == -1L || nowMs - loggerDependency.lastFailureMs.get() > TimeUnit.MINUTES.toMillis(30)) {
                // The record carries resultCode, the caller's recordedTimeMs, and the wall-clock
                // time read when this method started.
                MethodInvocation item = new MethodInvocation(24323, resultCode, 0, recordedTimeMs, recordedTimestamp, null, null, 0, -1);
                TelemetryData remoteService = new TelemetryData(0, Arrays.asList(item));
                // The send is asynchronous; only a failed send triggers the callback, which
                // receives this logger and the nowMs of this check.
                loggerDependency.telemetryClient.log(remoteService)
                        .addOnFailureListener(new FailureListener(loggerDependency, nowMs));
            }
        }
    }
}
