package com.torrodex.coach.sportstrackingdata.providerapi;

/**
 * A module that supplies its data providers.
 */
public interface ProviderModule {

    /** The module's providers, in a new array on every call. */
    DataProvider[] getProviders();
}
