/*
 * Lays out a full-width, 100dp-high row that is clipped to its bounds. The action layer is drawn
 * first, and a draggable content layer is drawn above it, shifted horizontally by the drag state's
 * offset. The caller owns the AnchoredDraggableState and must have given it anchors, for example
 * with AnchorsBuilder, because requireOffset throws while the offset is unset. The offset is read
 * inside a lambda during layout, so dragging moves the content without recomposing it.
 */
package com.torrodex.coach.sportstrackingdata.swipeactions

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.anchoredDraggable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

/**
 * If endAction is null, nothing is drawn behind the content.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun SwipeActionsLayout(
    state: AnchoredDraggableState<AnchorPosition>,
    content: @Composable BoxScope.() -> Unit,
    endAction: @Composable (BoxScope.() -> Unit)? = placeholderAction
) = Box(
    modifier = Modifier
        .fillMaxWidth()
        .height(100.dp)
        .clip(RectangleShape),
    contentAlignment = Alignment.TopStart
) {
    // Drawn before the content, so it shows only where the content has slid away.
    endAction?.invoke(this)

    // Remembered per state object and rebuilt only when a different state is passed.
    val offset: Density.() -> IntOffset = remember(state) {
        {
            // The offset is negated: a state offset of 199.6f rounds to 200 and moves the content
            // 200px left.
            IntOffset(
                x = -state.requireOffset().roundToInt(),
                y = 0
            )
        }
    }

    // Offset comes before anchoredDraggable, so the touch area moves with the content.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .align(Alignment.CenterStart)
            .offset(offset)
            .anchoredDraggable(state, Orientation.Horizontal),
        contentAlignment = Alignment.TopStart
    ) {
        // The caller's content runs with this Box's BoxScope as receiver.
        content()
    }
}
