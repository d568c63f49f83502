package com.torrodex.coach.sportstrackingdata.ys;

/**
 * Argument checks.
 */
public final class Preconditions {
    /**
     * Private: the class holds static checks only and cannot be instantiated from outside.
     */
    private Preconditions() {
    }

    /** Returns reference, or throws NullPointerException when it is null. */
    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }
}
