package com.torrodex.coach.sportstrackingdata.validation;

/**
 * Argument checks.
 */
public final class Validation {
    private Validation() {
    }

    /** Throws IllegalArgumentException with message when condition is false. */
    public static void require(String message, boolean condition) {
        // message is built before the call even when the check passes, so keep it cheap.
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }
}
