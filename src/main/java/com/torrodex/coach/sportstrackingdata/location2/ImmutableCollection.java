/*
 * Read-only base collection: every mutator is final and throws UnsupportedOperationException, and
 * iteration delegates to the subclass's immutableIterator. toArray either fills the caller's array
 * or creates a new one, using size, getInternalArray, the start and end indexes and copyTo, which
 * subclasses override.
 */
package com.torrodex.coach.sportstrackingdata.location2;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

public abstract class ImmutableCollection extends AbstractCollection implements Serializable {
    /**
     * Zero-length argument for toArray(), so any non-empty collection gets a new exact-size array;
     * an empty collection gets this shared array back, because copyTo writes nothing and it is
     * returned as is.
     */
    public static final Object[] EMPTY_ARRAY = {};

    @Override
    @Deprecated
    public final boolean add(Object e) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean addAll(Collection newElements) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean remove(Object object) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean removeAll(Collection c) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean retainAll(Collection c) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object[] toArray() {
        return toArray(EMPTY_ARRAY);
    }

    @Override
    public final Object[] toArray(Object[] other) {
        // Throws NullPointerException for a null argument before any size work.
        other.getClass();
        int size = size();
        // Example: with size 3 and a length-1 argument, a subclass that exposes its backing array
        // returns a copy of the start-to-end range typed like the argument; otherwise a new
        // length-3 array of the argument's component type is filled by copyTo.
        if (other.length < size) {
            Object[] internal = getInternalArray();
            if (internal != null) {
                return Arrays.copyOfRange(internal, getStartIndex(), getEndIndex(), other.getClass());
            }
            other = (Object[]) Array.newInstance(other.getClass().getComponentType(), size);
        } else if (other.length > size) {
            other[size] = null;
        }
        copyTo(other);
        return other;
    }

    /**
     * Subclasses supply this iterator; iterator() returns it.
     */
    public abstract ImmutableListIterator immutableIterator();

    public ImmutableList asImmutableList() {
        throw null;
    }

    @Override
    public Iterator iterator() {
        return immutableIterator();
    }

    public Object[] getInternalArray() {
        throw null;
    }

    abstract boolean isPartial();

    void copyTo(Object[] other) {
        throw null;
    }

    int getEndIndex() {
        throw null;
    }

    int getStartIndex() {
        throw null;
    }
}
