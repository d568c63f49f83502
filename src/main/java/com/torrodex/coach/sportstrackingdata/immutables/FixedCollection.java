package com.torrodex.coach.sportstrackingdata.immutables;

import java.util.AbstractCollection;

/**
 * A collection that cannot be changed after it is built: every mutator throws
 * UnsupportedOperationException.
 */
public abstract class FixedCollection<E> extends AbstractCollection<E> {
    FixedCollection() {
    }

    @Override
    public final boolean add(E e) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean remove(Object o) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException();
    }
}
