/*
 * Array-backed immutable list whose elements fill the first size slots. It exposes that array with
 * the range 0 to size, so toArray and copyTo copy it directly.
 */
package com.torrodex.coach.sportstrackingdata.location2;

import com.google.common.base.Preconditions;

public final class RegularImmutableList extends ImmutableList {
    /**
     * Shared empty instance, returned for empty sublists and used by the empty iterator.
     */
    public static final RegularImmutableList EMPTY = new RegularImmutableList(new Object[0], 0);
    public final transient Object[] array;
    public final transient int size;

    public RegularImmutableList(Object[] array, int size) {
        this.array = array;
        this.size = size;
    }

    @Override
    public final int size() {
        return size;
    }

    @Override
    public final Object get(int index) {
        Preconditions.checkElementIndex(index, size);
        Object element = array[index];
        // Throws NullPointerException for a null slot instead of returning null.
        element.getClass();
        return element;
    }

    @Override
    public final boolean isPartial() {
        return false;
    }

    @Override
    public final Object[] getInternalArray() {
        return array;
    }

    @Override
    public final void copyTo(Object[] other) {
        // Copies exactly size slots from index 0, so the target must hold at least size entries.
        System.arraycopy(array, 0, other, 0, size);
    }

    @Override
    public final int getStartIndex() {
        return 0;
    }

    @Override
    public final int getEndIndex() {
        return size;
    }
}
