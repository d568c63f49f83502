/*
 * Computes the x offset for a composable that moves against an anchored drag, plus a fixed pixel
 * shift; the y offset is always 0.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package com.torrodex.coach.sportstrackingdata.draggable

import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import com.torrodex.coach.sportstrackingdata.swipeactions.AnchorPosition
import kotlin.math.roundToInt

/**
 * Offset lambda: moves against the anchored drag offset, shifted by a fixed px delta.
 */
internal class CardOffsetLambda(
    private val offsetState: AnchoredDraggableState<AnchorPosition>,
    private val offsetPx: Float,
) : (Density) -> IntOffset {
    override fun invoke(density: Density): IntOffset {
        // requireOffset fails if the state has no offset yet; e.g. a drag offset of -100 px with
        // offsetPx 40 gives x = 140.
        return IntOffset((-offsetState.requireOffset() + offsetPx).roundToInt(), 0)
    }
}
