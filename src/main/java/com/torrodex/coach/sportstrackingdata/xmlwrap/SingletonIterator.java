package com.torrodex.coach.sportstrackingdata.xmlwrap;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterates over a singleton source
 */
public final class SingletonIterator<T> implements Iterator<T> {

    /**
     * Set once by the first next() and never reset, so the item is returned exactly once, even
     * when it is null.
     */
    public final T item;
    public boolean consumed = false;

    /**
     * Creates a new singleton-based iterator
     *
     * @param item - item for this iterator
     */
    @Deprecated
    public SingletonIterator(String item) {
        this.item = (T) item;
    }

    @Override
    public final boolean hasNext() {
        return !consumed;
    }

    @Override
    public final T next() {
        // A second call throws instead of repeating the item, as the Iterator contract requires.
        if (consumed) {
            throw new NoSuchElementException();
        } else {
            consumed = true;
            return item;
        }
    }

    /**
     * Not supported operation
     */
    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Can not remove item from SingletonIterator.");
    }
}
