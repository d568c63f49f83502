package com.torrodex.coach.sportstrackingdata.providers2;

/**
 * Implementation of a {@link ScopedFactory} that returns an instance of an object.
 */
public final class InstanceProvider<T> implements ScopedFactory<T> {
    /**
     * get() returns this same object, including null, on every call.
     */
    public final T instance;

    public InstanceProvider(T instance) {
        this.instance = instance;
    }

    @Override
    public final T get() {
        return instance;
    }
}
