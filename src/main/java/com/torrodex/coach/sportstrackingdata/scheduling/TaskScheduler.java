package com.torrodex.coach.sportstrackingdata.scheduling;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;

/**
 * One background thread that runs periodic work for objects it holds only weakly.
 */
public final class TaskScheduler {
    /**
     * Created when the class loads. The private constructor keeps this the only instance.
     */
    public static final TaskScheduler INSTANCE = new TaskScheduler();

    /**
     * A single thread means scheduled runs never overlap. As a daemon it does not keep the process
     * alive.
     */
    public final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(runnable -> {
        final Thread thread = new Thread(runnable, "task-scheduler");
        thread.setDaemon(true);
        return thread;
    });

    private TaskScheduler() {
    }

    /**
     * True only after a caller has shut the executor down, since this class never does.
     */
    public boolean isShutdown() {
        return executor.isShutdown();
    }

    /** The work done on a target; by default a Runnable target is run. */
    public interface Task<T> {
        /**
         * A target that is not a Runnable is ignored unless an implementation overrides run.
         */
        default void run(final T target) {
            if (target instanceof Runnable) {
                ((Runnable) target).run();
            }
        }
    }

    /**
     * Runs its target each time it is run while the target is still reachable; once the target has
     * been collected it cancels its future, if it has one.
     */
    public static final class PeriodicTask<T> implements Runnable {
        private final WeakReference<T> target;
        /**
         * Set after scheduling. If the target is already gone before this is set, the cancel is
         * skipped and tried again on the next run.
         */
        public volatile ScheduledFuture<?> future;

        public PeriodicTask(final T target) {
            this.target = new WeakReference<>(target);
        }

        @Override
        public void run() {
            // This strong reference lasts only for this run, so the target cannot be collected
            // mid-run.
            final T current = target.get();
            if (current == null) {
                final ScheduledFuture<?> f = future;
                if (f != null) {
                    // Passing false means no interrupt: the caller here is the scheduled task
                    // itself.
                    f.cancel(false);
                }
                return;
            }
            if (current instanceof Runnable) {
                ((Runnable) current).run();
            }
        }
    }
}
