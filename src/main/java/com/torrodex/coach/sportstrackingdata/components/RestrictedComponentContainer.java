package com.torrodex.coach.sportstrackingdata.components;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * A container that lets a factory reach only the dependencies it declared; any other type is
 * refused with IllegalArgumentException.
 */
public final class RestrictedComponentContainer implements ComponentContainer {
    private final Set<Class<?>> allowed;
    private final ComponentContainer delegate;

    public RestrictedComponentContainer(Set<Class<?>> allowed, ComponentContainer delegate) {
        // The set is copied, so later changes to the caller's set neither widen nor narrow access.
        this.allowed = Collections.unmodifiableSet(new HashSet<>(allowed));
        this.delegate = delegate;
    }

    @Override
    public <T> T get(Class<T> type) {
        // Exact class match: a subtype or supertype of a declared type is refused.
        if (!allowed.contains(type)) {
            throw new IllegalArgumentException("Attempting to request an undeclared dependency " + type + ".");
        }
        // Declared types are passed through as they are; whatever the delegate returns comes back
        // unchanged.
        return delegate.get(type);
    }
}
