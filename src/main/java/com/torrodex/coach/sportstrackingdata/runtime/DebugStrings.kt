package com.torrodex.coach.sportstrackingdata.runtime

/**
 * Strings for debug output.
 */
object DebugStrings {
    /** The object's identity hash code in hex, the address part of "Name@1a2b3c". */
    @JvmStatic
    fun hexAddress(value: Any): String = Integer.toHexString(System.identityHashCode(value))
}
