package com.torrodex.coach.sportstrackingdata.runtime;

import kotlinx.coroutines.CompletedExceptionally;

/**
 * Reads the failure out of a coroutine's final state: kotlinx.coroutines marks a coroutine that
 * completed with an exception by a CompletedExceptionally state, a class Kotlin code outside
 * kotlinx.coroutines cannot name.
 */
final class CompletedCause {
    /**
     * This class has static helpers only, so it is never instantiated.
     */
    private CompletedCause() {
    }

    /** The exception the state holds, or null for a normal result. */
    static Throwable of(Object state) {
        // Any other state, null included, is a normal result and gives null.
        return state instanceof CompletedExceptionally ? ((CompletedExceptionally) state).cause : null;
    }
}
