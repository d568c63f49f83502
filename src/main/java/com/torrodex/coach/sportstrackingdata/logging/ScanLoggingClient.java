package com.torrodex.coach.sportstrackingdata.logging;

import android.util.Log;

import com.google.android.gms.common.internal.LibraryVersion;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.torrodex.coach.sportstrackingdata.codescanner.ModuleNameProvider;
import com.torrodex.coach.sportstrackingdata.scannerinfo.TaskExecutor;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Logs scan events for one library. moduleKey is the library's name; the module name the events
 * carry (the library's version) is looked up in the background by moduleNameTask. Logged events
 * are kept in order in logged, and dropped when the options turn logging off.
 */
public final class ScanLoggingClient {
    public final String moduleKey;
    public final ScanOptions options;
    public final ScanSettings settings;
    public final Task moduleNameTask;
    /**
     * Copy-on-write, so log may add from any thread while others iterate without locking.
     */
    public final List<Logged> logged = new CopyOnWriteArrayList<>();

    public ScanLoggingClient(ScanOptions options) {
        this.options = options;
        this.moduleKey = options.libraryName;
        // Starts with no module name; until the background task runs, readers see null.
        this.settings = new ScanSettings(null);
        // Runs on TaskExecutor.INSTANCE, so the constructor returns before the version lookup; the
        // task's result is the provider's module name.
        this.moduleNameTask = Tasks.call(TaskExecutor.INSTANCE, () -> {
            settings.moduleName = LibraryVersion.getInstance().getVersion(moduleKey);
            return new ModuleNameProvider(settings).getModuleName();
        });
    }

    /** Logs one event of the given type under moduleName. */
    public void log(ScanEventRecord record, ScanEvent event, String moduleName) {
        // Disabled options drop the event entirely: nothing is kept in logged and nothing is
        // written.
        if (!options.enabled) {
            return;
        }
        logged.add(new Logged(record, event, moduleName));
        // Throws if the record's wrapper or details is null, after the event was already added to
        // logged.
        Log.d("ScanLoggingClient", event + " " + record.details.details.errorCode + " (" + moduleKey + " " + moduleName + ")");
    }

    /** One logged event. */
    public static final class Logged {
        public final ScanEventRecord record;
        public final ScanEvent event;
        public final String moduleName;

        Logged(ScanEventRecord record, ScanEvent event, String moduleName) {
            this.record = record;
            this.event = event;
            this.moduleName = moduleName;
        }
    }
}
