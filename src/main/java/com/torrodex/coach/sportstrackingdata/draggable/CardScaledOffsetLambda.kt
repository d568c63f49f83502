/*
 * Computes the x offset for a composable that moves against half of an anchored drag, plus a fixed
 * pixel shift, with y always 0.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package com.torrodex.coach.sportstrackingdata.draggable

import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import com.torrodex.coach.sportstrackingdata.swipeactions.AnchorPosition
import kotlin.math.roundToInt

/**
 * Offset lambda: moves against half of the anchored drag offset, shifted by [offsetPx].
 */
internal class CardScaledOffsetLambda(
    private val scrollState: AnchoredDraggableState<AnchorPosition>,
    private val offsetPx: Float,
) : (Density) -> IntOffset {
    /**
     * Halving makes this follow the drag half as far as CardOffsetLambda; e.g. offset -100 px with
     * offsetPx 40 gives 50 + 40 = 90.
     */
    override fun invoke(density: Density): IntOffset =
        IntOffset((-scrollState.requireOffset() * 0.5f + offsetPx).roundToInt(), 0)
}
