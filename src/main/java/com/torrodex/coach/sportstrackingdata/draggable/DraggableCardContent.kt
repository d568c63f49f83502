package com.torrodex.coach.sportstrackingdata.draggable

import androidx.compose.runtime.Composable
import com.torrodex.coach.sportstrackingdata.tour.Tour

/**
 * Card slot of the draggable row: [TourCard] with the two callbacks the host passes through.
 */
internal class DraggableCardContent(
    private val item: Tour,
    private val onDragStart: (Tour) -> Unit,
    private val onDragEnd: (Tour) -> Unit,
) {
    /**
     * Forwards the host's drag callbacks unchanged; this class adds no state of its own.
     */
    @Composable
    fun invoke() {
        TourCard(
            tour = item,
            onTourDetailSelected = onDragStart,
            onNavigateTourClicked = onDragEnd,
        )
    }
}
