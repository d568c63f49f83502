package com.torrodex.coach.sportstrackingdata.providers2;

import javax.inject.Provider;

/**
 * A {@link Provider} that can be wrapped by a {@link DoubleCheckProvider}.
 */
public interface ScopedFactory<T> extends Provider<T> {}
