package com.torrodex.coach.sportstrackingdata.references;

import java.lang.ref.WeakReference;

/**
 * One entry of a {@link ReferenceList}: its context names the list's key, and reference is the weak
 * reference the list tracks it by until it is released (null once released).
 */
public final class ListEntry {
    public final EntryContext context;
    /**
     * Not final: it is set while the list tracks the entry and cleared to null once released.
     */
    public WeakReference<?> reference;

    public ListEntry(final EntryContext context) {
        this.context = context;
    }
}
