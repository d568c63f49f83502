/*
 * Bidirectional cursor over an ImmutableList. The position field holds the index of the element
 * that next returns, and it moves between 0 and the size captured at construction. next and
 * previous delegate to advance and retreat, which read through list.get; the base class rejects
 * add, set and remove.
 */
package com.torrodex.coach.sportstrackingdata.location2;

import com.google.common.base.Preconditions;

import java.util.NoSuchElementException;

public final class ImmutableListIterator extends UnmodifiableListIterator {
    public final ImmutableList list;
    /**
     * Captured once at construction, so hasForward compares against this copy and does not call
     * size again.
     */
    public final int size;
    public int position;

    public ImmutableListIterator(ImmutableList list, int index) {
        int size = list.size();
        Preconditions.checkPositionIndex(index, size);
        this.size = size;
        this.position = index;
        this.list = list;
    }

    public final boolean hasForward() {
        return position < size;
    }

    public final boolean hasBackward() {
        return position > 0;
    }

    public final Object advance() {
        if (!hasForward()) {
            throw new NoSuchElementException();
        }
        // Example: at position 2, advance returns element 2 and leaves position at 3; a retreat
        // from 3 returns element 2 again and leaves position at 2.
        int i = position;
        position = i + 1;
        return this.list.get(i);
    }

    public final Object retreat() {
        if (!hasBackward()) {
            throw new NoSuchElementException();
        }
        int i = position - 1;
        position = i;
        return list.get(i);
    }

    @Override
    public final boolean hasNext() {
        return hasForward();
    }

    @Override
    public final boolean hasPrevious() {
        return hasBackward();
    }

    @Override
    public final Object next() {
        return advance();
    }

    @Override
    public final int nextIndex() {
        return position;
    }

    @Override
    public final Object previous() {
        return retreat();
    }

    @Override
    public final int previousIndex() {
        return position - 1;
    }
}
