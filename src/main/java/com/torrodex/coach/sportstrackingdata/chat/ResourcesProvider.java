/*
 * Dagger factory that returns the provided Context's getResources(). checkNotNullFromProvides
 * throws NullPointerException if that result is null, so null never reaches the graph.
 * ChatComponentImpl caches the result with DoubleCheck.
 */
package com.torrodex.coach.sportstrackingdata.chat;

import android.content.Context;
import android.content.res.Resources;

import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class ResourcesProvider
implements Factory {
    public final Provider<Context> contextProvider;

    public ResourcesProvider(Provider<Context> provider) {
        this.contextProvider = provider;
    }

    @Override
    public final Object get() {
        Resources resources = this.contextProvider.get().getResources();
        Preconditions.checkNotNullFromProvides(resources);
        return resources;
    }
}
