package com.torrodex.coach.sportstrackingdata.references;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Consumer;

/**
 * Where {@link ReferenceList}s write their entries: each write hands a copy of the entries to the
 * writer. A list longer than flushThreshold (when above 0) is flushed early, all but its head.
 */
public final class ListSink {
    /**
     * A value of 0 or below turns early flushing off.
     */
    public final int flushThreshold;
    public final Monitor monitor = new Monitor();
    private final Consumer<List<ListEntry>> writer;

    public ListSink(final int flushThreshold, final Consumer<List<ListEntry>> writer) {
        this.flushThreshold = flushThreshold;
        this.writer = writer;
    }

    public void write(final Collection<ListEntry> entries) {
        // The writer gets a copy, so a later change to the caller's collection never reaches it.
        writer.accept(new ArrayList<>(entries));
    }

    /** Counts the entries found collected before their list was written. */
    public static final class Monitor {
        /**
         * AtomicLong, so collections counted from several threads at once never lose a count.
         */
        public final AtomicLong collected = new AtomicLong();

        public void onReferenceCollected() {
            collected.incrementAndGet();
        }
    }
}
