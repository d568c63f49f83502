package com.torrodex.coach.sportstrackingdata.ns

/**
 * The player's listener set under the short name the code uses (v), as ExoPlayer's ListenerSet:
 * a is one event, invoked once with each listener in turn.
 */
object v {
    fun interface a<T> {
        /**
         * Called once for each registered listener, with that listener as argument.
         */
        fun invoke(listener: T)
    }
}
