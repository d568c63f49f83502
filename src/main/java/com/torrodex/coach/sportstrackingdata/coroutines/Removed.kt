package com.torrodex.coach.sportstrackingdata.coroutines

import kotlin.jvm.JvmField

/**
 * Marker wrapping a node that has been removed.
 */
class Removed(@JvmField val node: LinkedNode) {
    /**
     * Includes the wrapped node so removed markers can be told apart in debug output.
     */
    override fun toString(): String = "Removed[$node]"
}
