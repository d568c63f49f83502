/*
 * Dagger factory that returns a new, empty Placeholder on each get(), after first calling get() on
 * its context provider.
 */
package com.torrodex.coach.sportstrackingdata.chat;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PlaceholderProvider
implements Factory {
    public final Provider<Context> contextProvider;

    public PlaceholderProvider(Provider<Context> provider) {
        this.contextProvider = provider;
    }

    @Override
    public final Object get() {
        Context context = this.contextProvider.get();
        return new Placeholder();
    }
}
