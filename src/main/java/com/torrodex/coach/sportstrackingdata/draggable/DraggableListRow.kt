/*
 * Renders one tour row whose card can be dragged sideways to uncover its action buttons. The drag
 * state is created once for the row and given anchors built from the drag width in pixels. The
 * card content gets the drag callbacks. The end action body gets that same state together with the
 * flags and selected tour shared by the list. The file-wide opt-in is there because
 * AnchoredDraggableState and DraggableAnchors are experimental foundation APIs.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package com.torrodex.coach.sportstrackingdata.draggable

import androidx.compose.animation.core.tween
import androidx.compose.animation.rememberSplineBasedDecay
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import com.torrodex.coach.sportstrackingdata.tour.Tour
import com.torrodex.coach.sportstrackingdata.swipeactions.AnchorPosition
import com.torrodex.coach.sportstrackingdata.swipeactions.AnchorsBuilder
import com.torrodex.coach.sportstrackingdata.swipeactions.DpToPxProvider
import com.torrodex.coach.sportstrackingdata.swipeactions.SwipeActionsLayout as DraggableCard
import com.torrodex.coach.sportstrackingdata.swipeactions.PositionalThreshold

/**
 * One row of TourList's lazy column: the tour's card in a [DraggableCard] with an anchored drag state,
 * and its action buttons as wide as [spacing], revealed by dragging twice that width.
 */
@Composable
fun DraggableListItems(
    item: Tour,
    spacing: Dp,
    onDragStart: (Tour) -> Unit,
    onDragEnd: (Tour) -> Unit,
    dragOffset: Float,
    onDragStartFlag: MutableState<Boolean>,
    selectedItem: MutableState<Tour?>,
    onDragEndFlag: MutableState<Boolean>,
) {
    val density = LocalDensity.current
    // The drag width is converted from dp to pixels with the current density. For example, spacing
    // 40.dp at density 2.0 gives 80.dp, which is 160 px, and that value is passed to
    // AnchorsBuilder.
    val offset = with(density) { (spacing * 2).toPx() }
    val snapAnimationSpec = tween<Float>()
    val decayAnimationSpec = rememberSplineBasedDecay<Float>()
    // remember has no keys, so the state and its anchors are built once and keep the drag position
    // across recompositions. A later change of spacing or density does not reach the anchors of an
    // existing row.
    val swipeableState = remember {
        // The row starts at AnchorPosition.Center. Velocity is measured through the density
        // captured in the first composition.
        AnchoredDraggableState(
            initialValue = AnchorPosition.Center,
            positionalThreshold = PositionalThreshold,
            velocityThreshold = DpToPxProvider(density),
            snapAnimationSpec = snapAnimationSpec,
            decayAnimationSpec = decayAnimationSpec,
        ).apply {
            updateAnchors(DraggableAnchors(AnchorsBuilder(offset)))
        }
    }
    // The end action gets the raw dp number of spacing rather than pixels, so 40.dp arrives as
    // 40f. It also reads swipeableState, the same state the card is dragged with. invoke(this)
    // hands the action body the scope that endAction runs in.
    DraggableCard(
        state = swipeableState,
        content = { DraggableCardContent(item, onDragStart, onDragEnd).invoke() },
        endAction = {
            DraggableCardBody(
                spacing = spacing.value,
                offsetState = swipeableState,
                dragOffset = dragOffset,
                item = item,
                onDragStartFlag = onDragStartFlag,
                selectedItem = selectedItem,
                isDragging = onDragEndFlag,
            ).invoke(this)
        },
    )
}
