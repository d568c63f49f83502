package com.torrodex.coach.sportstrackingdata.source

/**
 * Where a screen name is read from; an UnnamedSource has none, and reads as "Unknown".
 */
open class Source {
    /**
     * Has no members of its own; only its type marks it unnamed.
     */
    class UnnamedSource : Source()
}
