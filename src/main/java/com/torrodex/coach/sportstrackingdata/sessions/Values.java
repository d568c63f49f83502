/*
 * Wraps a single int so it can sit in a map with value semantics: two IntValue objects with the
 * same number are equal and hash alike.
 */
package com.torrodex.coach.sportstrackingdata.sessions;

/**
 * Typed values stored in a registry map.
 */
public final class Values {
    private Values() {
    }

    /** An int value. */
    public static final class IntValue {
        public final int value;

        public IntValue(int value) {
            this.value = value;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof IntValue && ((IntValue) other).value == value;
        }

        @Override
        public int hashCode() {
            // The number is its own hash, e.g. IntValue(7) hashes to 7.
            return value;
        }

        @Override
        public String toString() {
            return Integer.toString(value);
        }
    }
}
