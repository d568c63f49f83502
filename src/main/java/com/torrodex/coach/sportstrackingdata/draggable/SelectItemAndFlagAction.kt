/*
 * Click handler, used for the rename button, that records a tour as the current selection and then
 * raises a boolean flag in caller-owned state.
 */
package com.torrodex.coach.sportstrackingdata.draggable

import androidx.compose.runtime.MutableState
import com.torrodex.coach.sportstrackingdata.tour.Tour

/**
 * Stores [item] in [selectedItem] and sets [selectedFlag].
 */
internal class SelectItemAndFlagAction(
    private val item: Tour,
    private val selectedFlag: MutableState<Boolean>,
    private val selectedItem: MutableState<Tour?>,
) : () -> Unit {
    override fun invoke() {
        selectedItem.value = item
        // The flag only ever goes to true here; it is cleared elsewhere, if at all.
        selectedFlag.value = true
    }
}
