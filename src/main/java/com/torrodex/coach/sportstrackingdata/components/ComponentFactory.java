package com.torrodex.coach.sportstrackingdata.components;

/**
 * Builds one component from the components in a container.
 */
public interface ComponentFactory<T> {
    /**
     * With a RestrictedComponentContainer, asking for an undeclared type throws
     * IllegalArgumentException.
     */
    T create(ComponentContainer container);
}
