package com.torrodex.coach.sportstrackingdata.providers;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * A provider that builds its value once, on the first get, through Dagger's DoubleCheck, and hands
 * out that same value afterwards.
 */
public final class ProviderCache<T> implements ValueProvider<T> {
    private final Provider<T> cached;

    private ProviderCache(Provider<T> delegate) {
        // DoubleCheck builds the value only once, even when several threads race on the first get.
        this.cached = DoubleCheck.provider(delegate);
    }

    /** Wraps delegate, unless it already caches. */
    @SuppressWarnings("unchecked")
    public static <T> ValueProvider<T> of(Provider<T> delegate) {
        // An existing ProviderCache is returned as is, so wrapping twice never stacks two caches.
        if (delegate instanceof ProviderCache) {
            return (ValueProvider<T>) delegate;
        }
        return new ProviderCache<>(delegate);
    }

    @Override
    public T get() {
        return cached.get();
    }
}
