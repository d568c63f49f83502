/*
 * Turns a one-argument tour callback into a no-argument one bound to a fixed item.
 */
package com.torrodex.coach.sportstrackingdata.draggable

import com.torrodex.coach.sportstrackingdata.tour.Tour

/**
 * Calls [onSelected] with [item].
 */
internal class ItemSelectCallback(
    private val item: Tour,
    private val onSelected: (Tour) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onSelected(item)
    }
}
