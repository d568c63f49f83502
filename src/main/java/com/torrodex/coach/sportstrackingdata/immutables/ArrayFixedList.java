package com.torrodex.coach.sportstrackingdata.immutables;

import java.util.Arrays;
import java.util.List;

/**
 * A fixed list backed by its own copy of the elements; EMPTY holds none.
 */
public final class ArrayFixedList<E> extends FixedList<E> {
    public static final ArrayFixedList<Object> EMPTY = new ArrayFixedList<>(new Object[0]);

    private final Object[] elements;

    private ArrayFixedList(Object[] elements) {
        this.elements = elements;
    }

    /** A fixed list of the given elements, in order. */
    public static <E> ArrayFixedList<E> copyOf(List<? extends E> elements) {
        return new ArrayFixedList<>(elements.toArray());
    }

    @Override
    @SuppressWarnings("unchecked")
    public E get(int index) {
        return (E) elements[index];
    }

    @Override
    public int size() {
        return elements.length;
    }

    @Override
    public Object[] toArray() {
        return Arrays.copyOf(elements, elements.length);
    }
}
