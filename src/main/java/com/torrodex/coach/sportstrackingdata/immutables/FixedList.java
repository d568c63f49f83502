package com.torrodex.coach.sportstrackingdata.immutables;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * An unchangeable list, read by index.
 */
public abstract class FixedList<E> extends FixedCollection<E> {
    /** The cursor of the empty list. */
    public static final Cursor<Object> EMPTY_CURSOR = new Cursor<>(ArrayFixedList.EMPTY, 0);

    FixedList() {
    }

    public abstract E get(int index);

    @Override
    public Iterator<E> iterator() {
        return new Cursor<>(this, 0);
    }

    /** Walks a list by index from a start position; it cannot remove. */
    public static final class Cursor<E> implements Iterator<E> {
        private final FixedList<? extends E> list;
        private int position;

        Cursor(FixedList<? extends E> list, int position) {
            this.list = list;
            this.position = position;
        }

        @Override
        public boolean hasNext() {
            return list != null && position < list.size();
        }

        @Override
        public E next() {
            if (!hasNext()) {
                throw new NoSuchElementException();
            }
            return list.get(position++);
        }
    }
}
