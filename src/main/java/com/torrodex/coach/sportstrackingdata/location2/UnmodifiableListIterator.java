/*
 * Base list iterator whose add, set and remove always throw UnsupportedOperationException, so
 * subclasses supply only movement and reading.
 */
package com.torrodex.coach.sportstrackingdata.location2;

import java.util.Iterator;
import java.util.ListIterator;

public abstract class UnmodifiableListIterator implements ListIterator,Iterator{

    @Override
    @Deprecated
    public final void add(Object O) {
        throw new UnsupportedOperationException();
    }
    @Override
    public final void remove() {
        // throwUnsupported always throws, so the statement after it is never reached.
        throwUnsupported();
        throw null;
    }
    @Override
    @Deprecated
    public final void set(Object E) {
        throw new UnsupportedOperationException();
    }

    @Deprecated
    public final void throwUnsupported() {
        throw new UnsupportedOperationException() ;
    }


    public UnmodifiableListIterator() {
    }
}
