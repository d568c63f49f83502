/*
 * Window over a parent ImmutableList that covers length elements starting at offset, reading
 * through to the parent without copying. Its start and end indexes are shifted by offset into the
 * parent's backing array, so toArray can copy the window's range straight from that array.
 */
package com.torrodex.coach.sportstrackingdata.location2;

import com.google.common.base.Preconditions;

public final class ImmutableSubList extends ImmutableList {
    public final transient int offset;
    public final ImmutableList parent;
    public final transient int length;

    public ImmutableSubList(ImmutableList parent, int offset, int length) {
        this.parent = parent;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final Object get(int index) {
        // Bounds are checked against length, not the parent's size, so index length throws even if
        // the parent has more elements.
        Preconditions.checkElementIndex(index, length);
        return this.parent.get(index + offset);
    }

    @Override
    public final int size() {
        return length;
    }

    @Override
    public final boolean isPartial() {
        return true;
    }

    @Override
    public final Object[] getInternalArray() {
        return parent.getInternalArray();
    }

    @Override
    public final int getStartIndex() {
        return parent.getStartIndex() + offset;
    }

    @Override
    public final int getEndIndex() {
        return parent.getStartIndex() + offset + length;
    }

    /**
     * The range is shifted by offset and requested from the parent, so a view of a view still
     * reads the same parent; with offset 2, subList(1, 3) becomes parent.subList(3, 5).
     */
    @Override
    public final ImmutableList subList(int start, int end) {
        Preconditions.checkPositionIndexes(start, end, length);
        int offset = this.offset;
        return parent.subList(start + offset, end + offset);
    }
}
