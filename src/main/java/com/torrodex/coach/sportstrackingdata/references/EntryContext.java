package com.torrodex.coach.sportstrackingdata.references;

import java.math.BigInteger;

/**
 * The context of a list entry: the key of the list it belongs to.
 */
public final class EntryContext {
    /**
     * Final, so an entry's list key never changes after construction.
     */
    public final BigInteger key;

    public EntryContext(final BigInteger key) {
        this.key = key;
    }
}
