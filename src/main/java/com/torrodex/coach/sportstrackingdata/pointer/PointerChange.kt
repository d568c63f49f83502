package com.torrodex.coach.sportstrackingdata.pointer

/**
 * What happened to one pointer in an event: where it is and was (packed as
 * [com.torrodex.coach.sportstrackingdata.geometry.Offset] holds them), whether it is and was
 * pressed, and whether a handler already consumed it.
 */
class PointerChange(
    val id: Long,
    val position: Long,
    val previousPosition: Long,
    val pressed: Boolean,
    val previousPressed: Boolean
) {
    var isConsumed: Boolean = false
        /**
         * Private setter: only consume() marks a change, and nothing here clears the mark once
         * set.
         */
        private set

    /**
     * Marks this change as handled, so other gesture handlers leave it.
     */
    fun consume() {
        isConsumed = true
    }
}
