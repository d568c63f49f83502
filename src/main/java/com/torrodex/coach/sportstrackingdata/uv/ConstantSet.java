/*
 * Holds its elements in a LinkedHashSet built by of and wrapped in an unmodifiable view. Iteration
 * follows argument order, and contains, iterator and size all read that view.
 */
package com.torrodex.coach.sportstrackingdata.uv;

import java.util.AbstractSet;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * An unchangeable set, in the order its elements were given.
 */
public final class ConstantSet<E> extends AbstractSet<E> {
    private final Set<E> elements;

    private ConstantSet(Set<E> elements) {
        this.elements = Collections.unmodifiableSet(elements);
    }

    @SafeVarargs
    public static <E> ConstantSet<E> of(E... elements) {
        // Duplicates keep only their first position: of("a", "b", "a") holds a then b, with size
        // 2.
        return new ConstantSet<>(new LinkedHashSet<>(Arrays.asList(elements)));
    }

    @Override
    public boolean contains(Object o) {
        return elements.contains(o);
    }

    @Override
    public Iterator<E> iterator() {
        return elements.iterator();
    }

    @Override
    public int size() {
        return elements.size();
    }
}
