package com.torrodex.coach.sportstrackingdata.common2

/**
 * Anything that has a name.
 */
interface Named {
    /**
     * Implementers expose their name as a read-only String; this interface never sets it.
     */
    fun getName(): String
}
