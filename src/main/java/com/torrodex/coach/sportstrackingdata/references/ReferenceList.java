/*
 * Keeps a linked list of ListEntry items under one key, counts outstanding references, and hands
 * entries to a ListSink once they are no longer needed. At zero, release marks the list released
 * once, unregisters it and writes it to the sink. Otherwise, if the list has grown past the sink's
 * flush threshold, release moves out and writes every entry except the head. size() reports a
 * separate atomic counter that only addFirst and that flush adjust. ReferenceCleaner, published
 * through activeCleaner, schedules itself at a one-second rate and calls release on lists whose
 * weakly held objects were collected.
 */
package com.torrodex.coach.sportstrackingdata.references;

import com.torrodex.coach.sportstrackingdata.scheduling.TaskScheduler;

import java.io.Closeable;
import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A linked list of {@link ListEntry entries} sharing one key, whose entries are tracked through
 * {@link WeakReference weak references} until they are released.
 */
public final class ReferenceList extends LinkedList<ListEntry> {

    /**
     * Lists created while this holds a cleaner register with it; when it is null, new lists are
     * not tracked.
     */
    public static final AtomicReference<ReferenceCleaner> activeCleaner = new AtomicReference<>();

    public final ListSink cleaner;
    public final BigInteger key;
    public final ReferenceQueue<Object> referenceQueue = new ReferenceQueue<>();
    /**
     * This is a concurrent set because the cleaner's thread removes from it while other threads
     * may modify it.
     */
    public final Set<WeakReference<?>> weakRefs = Collections.newSetFromMap(new ConcurrentHashMap<>());
    public final AtomicInteger refCount = new AtomicInteger();
    public final AtomicInteger length = new AtomicInteger();
    public final AtomicReference<WeakReference<ListEntry>> headRef = new AtomicReference<>();
    public final AtomicBoolean released = new AtomicBoolean();
    public final long createdWallNanos, createdNanoTime;

    public ReferenceList(final ListSink cleaner, final BigInteger key) {
        super();
        this.cleaner = cleaner;
        this.key = key;
        // Converts wall-clock milliseconds to nanoseconds, for example 1,500 ms to 1,500,000,000
        // ns; createdNanoTime is a monotonic reading for elapsed time.
        createdWallNanos = TimeUnit.NANOSECONDS.convert(System.currentTimeMillis(), TimeUnit.MILLISECONDS);
        createdNanoTime = System.nanoTime();
        final ReferenceCleaner cleaner_ = activeCleaner.get();
        if (cleaner_ != null) {
            cleaner_.referenceLists.add(this);
        }
    }

    @Override
    public final void addFirst(final ListEntry entry) {
        super.addFirst(entry);
        // size() returns this counter, and only this override increments it.
        length.incrementAndGet();
    }

    public final void release() {
        // when the refCount drops to 0 we can stop tracking this list
        if (refCount.decrementAndGet() == 0) {
            synchronized (ReferenceList.this) {
                // If the cleaner already set released, this branch neither unregisters the list
                // nor writes it.
                if (released.compareAndSet(false, true)) {
                    final ReferenceCleaner cleaner = activeCleaner.get();
                    if (cleaner != null) {
                        cleaner.referenceLists.remove(this);
                    }
                    // An empty list is never written to the sink.
                    if (!isEmpty()) {
                        this.cleaner.write(this);
                    }
                }
            }
        }
        // when length exceeds the threshold, we can drop everything but the head of our list
        else if (cleaner.flushThreshold > 0 && size() > cleaner.flushThreshold) {
            synchronized (ReferenceList.this) {
                // Re-checked under the lock because another thread may have flushed between the
                // unlocked size check and acquiring the lock.
                if (size() > cleaner.flushThreshold) {
                    final ListEntry head = peekHead();
                    final ArrayList<ListEntry> list = new ArrayList<>(size());
                    final Iterator<ListEntry> i = iterator();
                    while (i.hasNext()) {
                        final ListEntry next = i.next();
                        // With a threshold of 3, five entries and head H, the four entries other
                        // than H are written and size becomes 1; if peekHead returns null, every
                        // entry is moved.
                        if (next != head) {
                            list.add(next);
                            length.decrementAndGet();
                            i.remove();
                        }
                    }
                    cleaner.write(list);
                }
            }
        }
    }

    public final void removeEntry(final ListEntry data, final boolean decrementReferenceCount) {
        if (key != null) {
            final EntryContext buffer = data.context;
            // Only entries whose context carries this list's key are touched; a null key or a null
            // context leaves everything unchanged.
            if (buffer != null && key.equals(buffer.key)) {
                synchronized (data) {
                    // The reference is nulled under the entry's lock, so repeated calls for one
                    // entry lower the count only once; passing false skips release's sink write
                    // and flush.
                    if (data.reference != null) {
                        weakRefs.remove(data.reference);
                        data.reference.clear();
                        data.reference = null;
                        if (decrementReferenceCount)
                            release();
                        else
                            refCount.decrementAndGet();
                    }
                }
            }
        }
    }

    public final ListEntry peekHead() {
        final WeakReference<ListEntry> headRef = this.headRef.get();
        // Returns null when no head was set or when the head has been collected.
        return headRef == null ? null : headRef.get();
    }

    @Override
    public final int size() {
        return length.get();
    }

    public static final class CleanerTask implements TaskScheduler.Task<ReferenceCleaner> {
        public static final CleanerTask INSTANCE = new CleanerTask();
    }

    /**
     * The cleaner which keeps track of reference lists
     */
    public static final class ReferenceCleaner implements Runnable, Closeable {

        public final Set<ReferenceList> referenceLists = Collections.newSetFromMap(new ConcurrentHashMap<>());

        public ReferenceCleaner() {
            final TaskScheduler scheduler = TaskScheduler.INSTANCE;
            final TimeUnit unit = TimeUnit.SECONDS;
            // If the scheduler is shut down, no periodic task exists, and lists are processed only
            // when close calls run.
            if (!scheduler.isShutdown()) {
                try {
                    final TaskScheduler.PeriodicTask<ReferenceCleaner> task = new TaskScheduler.PeriodicTask<>(this);
                    task.future = scheduler.executor.scheduleAtFixedRate(task, 0L, 1L, unit);
                } catch (RejectedExecutionException e) {
                    // the scheduler no longer accepts tasks; lists are then only cleaned on close
                }
            }
        }

        @Override
        public final void close() {
            // Performs one final synchronous pass over all registered lists.
            run();
        }

        @Override
        public final void run() {
            // The set's iteration is weakly consistent, so removing lists during the loop does not
            // throw.
            for (final ReferenceList list : referenceLists) {
                synchronized (list) {
                    Reference<?> ref = null;
                    // Polled under the list's monitor, the same one release locks on, so draining
                    // does not interleave with release's locked sections.
                    while ((ref = list.referenceQueue.poll()) != null) {
                        list.weakRefs.remove(ref);
                        // Only the first collected reference marks the list released and notifies
                        // the monitor, so release's zero-count branch later skips the sink write.
                        if (list.released.compareAndSet(false, true)) {
                            final ReferenceCleaner cleaner = activeCleaner.get();
                            if (cleaner != null) {
                                cleaner.referenceLists.remove(list);
                            }
                            list.cleaner.monitor.onReferenceCollected();
                        }
                        list.release();
                    }
                }
            }
        }
    }


}
