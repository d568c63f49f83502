package com.torrodex.coach.sportstrackingdata.suppliers;

/**
 * Supplies a value each time it is asked.
 */
public interface ValueSupplier<T> {
    /**
     * Nothing here promises caching; each call may return a new value.
     */
    T get();
}
