/*
 * Click handler that records a tour as the current selection and then raises a boolean flag, both
 * in state the caller owns.
 */
package com.torrodex.coach.sportstrackingdata.draggable

import androidx.compose.runtime.MutableState
import com.torrodex.coach.sportstrackingdata.tour.Tour

/**
 * Stores [item] in [selectedItem] and sets [selectedFlag].
 */
internal class SelectItemAction(
    private val item: Tour,
    private val selectedFlag: MutableState<Boolean>,
    private val selectedItem: MutableState<Tour?>,
) : () -> Unit {
    override fun invoke() {
        selectedItem.value = item
        // Only ever set to true here; this class never clears the flag or the selection.
        selectedFlag.value = true
    }
}
