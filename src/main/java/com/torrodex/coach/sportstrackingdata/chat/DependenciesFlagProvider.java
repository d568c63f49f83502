/*
 * Dagger factory whose get() asks the dependencies for their messaging config, where a null config
 * makes getClass() throw NullPointerException, and then returns Boolean.FALSE. ChatModule caches
 * that result with DoubleCheck.
 */
package com.torrodex.coach.sportstrackingdata.chat;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;

public final class DependenciesFlagProvider
implements Factory {
    public final Provider<ChatDependencies> dependenciesProvider;

    public DependenciesFlagProvider(InstanceFactory provider) {
        this.dependenciesProvider = provider;
    }

    @Override
    public final Object get() {
        // the configuration is only touched; the flag is always off
        this.dependenciesProvider.get().getMessagingConfig().getClass();
        return Boolean.FALSE;
    }
}
