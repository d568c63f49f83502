/*
 * Wraps a ScopedFactory so that its value is computed once and then cached. It uses double-checked
 * locking on a volatile field, with a sentinel that marks the unset state. scoped returns an
 * already-wrapped provider unchanged, and the delegate is dropped after the first get.
 */
package com.torrodex.coach.sportstrackingdata.providers2;

import javax.inject.Provider;

public final class DoubleCheckProvider<T> implements Provider<T> {
    /**
     * Because a sentinel marks the unset state, a null returned by the delegate is cached like any
     * other value.
     */
    public static final Object UNINITIALIZED = new Object();

    public volatile Provider<T> delegate;
    public volatile Object instance = UNINITIALIZED;

    public DoubleCheckProvider(ScopedFactory<T> delegate) {
        this.delegate = delegate;
    }

    public static Provider scoped(ScopedFactory delegate) {
        if ((Object) delegate instanceof DoubleCheckProvider) {
            return delegate;
        }
        return new DoubleCheckProvider<>(delegate);
    }

    @Override
    public final T get() {
        Object result = instance;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = instance;
                if (result == UNINITIALIZED) {
                    result = delegate.get();
                    // If delegate.get() called back into this get and stored a value, the same
                    // object is accepted and a different one throws.
                    boolean alreadyInitialized = instance != UNINITIALIZED;
                    if (alreadyInitialized && instance != result) {
                        throw new IllegalStateException(
                                "Scoped provider was invoked recursively returning different results: "
                                        + instance
                                        + " & "
                                        + result
                                        + ". This is likely due to a circular dependency.");
                    }
                    instance = result;
                    // After the value is stored, later calls read only instance, so the delegate
                    // reference is released.
                    delegate = null;
                }
            }
        }
        return (T) result;
    }
}
