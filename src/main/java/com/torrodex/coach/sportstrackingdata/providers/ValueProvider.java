package com.torrodex.coach.sportstrackingdata.providers;

import javax.inject.Provider;

/**
 * A provider of one dependency.
 */
public interface ValueProvider<T> extends Provider<T> {
}
