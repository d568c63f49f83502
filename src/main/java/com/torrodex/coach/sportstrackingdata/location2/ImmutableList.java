/*
 * Random-access read-only list built on get and size: the List mutators throw, and contains,
 * indexOf, lastIndexOf, equals, hashCode, copyTo and subList all loop over get by index. Every
 * iterator is an ImmutableListIterator created by listIterator, which returns one shared iterator
 * when the list is empty. subList returns this list, the shared empty list or an ImmutableSubList
 * view, so no elements are copied.
 */
package com.torrodex.coach.sportstrackingdata.location2;

import com.google.android.gms.common.internal.Objects;
import com.google.common.base.Preconditions;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public abstract class ImmutableList  extends ImmutableCollection implements List, RandomAccess {
    /**
     * Shared across all empty lists; its position stays 0 because both advance and retreat throw
     * when the size is 0.
     */
    public static final ImmutableListIterator EMPTY_ITERATOR = new ImmutableListIterator(RegularImmutableList.EMPTY, 0);

    @Override
    public final ImmutableListIterator immutableIterator() {
        return listIterator(0);
    }

    @Override
    @Deprecated
    public final void add(int index, Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean addAll(int index, Collection newElements) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean contains(Object target) {
        return indexOf(target) >= 0;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof List)) {
            return false;
        }
        List list = (List) object;
        int size = size();
        if (size != list.size()) {
            return false;
        }
        // With a random-access argument, elements are compared pairwise by index, and
        // Objects.equal treats two nulls as equal.
        if (list instanceof RandomAccess) {
            for (int i = 0; i < size; i++) {
                if (!Objects.equal(get(i), list.get(i))) {
                    return false;
                }
            }
            return true;
        }
        // Otherwise both lists are walked in step; the result is true only when both run out at
        // the same step, and false on the first mismatch.
        ImmutableListIterator it1 = listIterator(0);
        Iterator it2 = list.iterator();
        do {
            if (!it1.hasForward()) {
                return !it2.hasNext();
            }
        } while(it2.hasNext() && Objects.equal(it1.advance(), it2.next()));
        return false;
    }

    @Override
    public final int hashCode() {
        int size = size();
        int hash = 1;
        // Uses the same 31-based formula as List.hashCode, so equal lists of other types hash
        // alike; for elements hashing to 2 and 3 the result is (1*31+2)*31+3 = 1026.
        for (int i = 0; i < size; i++) {
            hash = (hash *31) + get(i).hashCode();
        }
        return hash;
    }

    @Override
    public final int indexOf(Object target) {
        // A null target is never searched for, so contains(null) returns false.
        if (target == null) {
            return -1;
        }
        int size = size();
        for (int i = 0; i < size; i++) {
            if (target.equals(get(i))) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final Iterator iterator() {
        return listIterator(0);
    }

    @Override
    public final ListIterator listIterator() {
        return listIterator(0);
    }

    @Override
    public final int lastIndexOf(Object target) {
        if (target == null) {
            return -1;
        }
        for (int i = size() - 1; i >= 0; i--) {
            if (target.equals(get(i))) {
                return i;
            }
        }
        return -1;
    }

    @Override
    @Deprecated
    public final Object remove(int index) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final Object set(int index, Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void copyTo(Object[] other) {
        // Default copy used by toArray, which writes size elements from index 0; the caller must
        // supply an array at least that long.
        int size = size();
        for (int i = 0; i < size; i++) {
            other[i] = get(i);
        }
    }

    @Override
    public ImmutableList subList(int start, int end) {
        // Throws IndexOutOfBoundsException unless 0 <= start <= end <= size.
        Preconditions.checkPositionIndexes(start, end, size());
        int size = end -start;
        // A full range returns this list and an empty range returns the shared EMPTY list; for
        // size 5, subList(1, 4) builds a view with offset 1 and length 3.
        if (size == size()) {
            return this;
        }
        if (size == 0) {
            return RegularImmutableList.EMPTY;
        }
        return new ImmutableSubList(this, start, size);
    }

    @Override
    public final ImmutableListIterator listIterator(int index) {
        // The index may equal the size, which places the cursor after the last element.
        Preconditions.checkPositionIndex(index, size());
        if (isEmpty())
            return EMPTY_ITERATOR;
        return new ImmutableListIterator(this, index);
    }

    @Override
    @Deprecated
    public final ImmutableList asImmutableList() {
        return this;
    }
}
