package com.torrodex.coach.sportstrackingdata.coroutines

import com.torrodex.coach.sportstrackingdata.runtime.DebugStrings

/**
 * An operation that is performed on a given object.
 */
abstract class Operation {
    /**
     * Final so every subclass prints as class name and address in debug output.
     */
    final override fun toString(): String = "${javaClass.simpleName}@${DebugStrings.hexAddress(this)}"

    abstract fun perform(affected: Any?): Any?
}
