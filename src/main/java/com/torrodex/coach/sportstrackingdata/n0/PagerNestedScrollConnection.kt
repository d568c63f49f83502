/*
 * Lets a Compose pager take part in nested scrolling: when a drag arrives while the pager rests
 * between pages, it moves the pager first, within the neighbouring page edges. Leftover fling
 * delta aborts the fling, and post-fling only along-axis velocity counts as consumed.
 */
package com.torrodex.coach.sportstrackingdata.n0

import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.geometry.Offset
import java.util.concurrent.CancellationException
import kotlin.math.absoluteValue
import kotlin.math.sign

class PagerNestedScrollConnection(
    val pagerState: PagerState,
    val orientation: Orientation
) : NestedScrollConnection {
    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        if (source == NestedScrollSource.Drag && pagerState.currentPageOffsetFraction.absoluteValue > 0) {
            // Offset fraction 0.25 with pageSize 1000 and spacing 0 gives flingRange 250 and
            // flingFrom -750, so the allowed delta runs from -750 to 250.
            val flingRange = pagerState.currentPageOffsetFraction * (pagerState.layoutInfo.pageSize + pagerState.layoutInfo.pageSpacing)
            val pageSize = pagerState.layoutInfo.pageSize
            val flingFrom = (pagerState.layoutInfo.pageSpacing + pageSize) *
                -pagerState.currentPageOffsetFraction.sign + flingRange
            // The bounds are swapped when the page is offset forwards.
            val from: Float
            val to: Float
            if (pagerState.currentPageOffsetFraction > 0f) {
                from = flingFrom
                to = flingRange
            } else {
                from = flingRange
                to = flingFrom
            }
            val coerced = (if (orientation == Orientation.Horizontal) available.x else available.y)
                .coerceIn(from, to)
            // The pager scrolls opposite to the gesture delta, hence both negations; consumed is
            // what it actually moved.
            val consumed = -pagerState.dispatchRawDelta(-coerced)
            return Offset(
                if (orientation == Orientation.Horizontal) consumed else available.x,
                if (orientation == Orientation.Vertical) consumed else available.y
            )
        }
        return Offset.Zero
    }

    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
        // Throwing cancellation aborts the fling as soon as nested content leaves any delta
        // unconsumed.
        if (source == NestedScrollSource.Fling && available != Offset.Zero) {
            throw CancellationException()
        }
        return Offset.Zero
    }

    override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
        // Reports all along-axis leftover velocity as consumed, keeping the cross-axis part for
        // parents.
        return if (orientation == Orientation.Vertical) {
            available.copy(x = 0f)
        } else {
            available.copy(y = 0f)
        }
    }
}
