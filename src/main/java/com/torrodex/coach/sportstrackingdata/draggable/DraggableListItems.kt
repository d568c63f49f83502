/*
 * Shows tours in a lazy vertical list, wrapping each row in a swipe layout (imported as
 * DraggableCard) driven by its own anchored drag state that starts at Center. The row's content is
 * the tour card, and its end action is DraggableCardBody, which gets the same state so the buttons
 * track the card's drag. The selection holder and both flags are passed in by the caller and
 * shared by every row, so a button click in any row overwrites the same values.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package com.torrodex.coach.sportstrackingdata.draggable

import androidx.compose.animation.core.tween
import androidx.compose.animation.rememberSplineBasedDecay
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import com.torrodex.coach.sportstrackingdata.tour.Tour
import com.torrodex.coach.sportstrackingdata.swipeactions.AnchorPosition
import com.torrodex.coach.sportstrackingdata.swipeactions.AnchorsBuilder
import com.torrodex.coach.sportstrackingdata.swipeactions.DpToPxProvider
import com.torrodex.coach.sportstrackingdata.swipeactions.SwipeActionsLayout as DraggableCard
import com.torrodex.coach.sportstrackingdata.swipeactions.PositionalThreshold

/**
 * List rows: each row gets an anchored drag state and a [DraggableCard] holding the card and its action buttons.
 */
@Composable
private fun DraggableListItems(
    items: List<Tour>,
    spacing: Float,
    onDragStart: (Tour) -> Unit,
    onDragEnd: (Tour) -> Unit,
    dragOffset: Float,
    selectedItem: MutableState<Tour?>,
    onDragStartFlag: MutableState<Boolean>,
    onDragEndFlag: MutableState<Boolean>,
) {
    // spacing is used both as the gap between rows and, in DraggableCardBody, as the width of each
    // button.
    LazyColumn(verticalArrangement = Arrangement.spacedBy(spacing.dp)) {
        // The content type lambda always returns null, so all rows share one content type; no key
        // is given, so rows are identified by position.
        items(
            count = items.size,
            contentType = ListItemGetter(items),
            itemContent = { index ->
                val item = items[index]
                val density = LocalDensity.current
                val offset = with(density) { (2 * spacing).dp.toPx() }
                val snapAnimationSpec = tween<Float>()
                val decayAnimationSpec = rememberSplineBasedDecay<Float>()
                val swipeableState = remember {
                    // Created once per row while it stays composed, since remember has no keys:
                    // later changes to spacing or density don't reach it, and a row that leaves
                    // composition starts again at Center. The anchor distance is (2 × spacing) dp
                    // in px; e.g. spacing 8 at density 2 gives 32 px.
                    AnchoredDraggableState(
                        initialValue = AnchorPosition.Center,
                        positionalThreshold = PositionalThreshold,
                        velocityThreshold = DpToPxProvider(density),
                        snapAnimationSpec = snapAnimationSpec,
                        decayAnimationSpec = decayAnimationSpec,
                    ).apply {
                        // Anchors are set at creation, so the offset the action buttons read
                        // through requireOffset is in place before the first drag.
                        updateAnchors(DraggableAnchors(AnchorsBuilder(offset)))
                    }
                }
                DraggableCard(
                    state = swipeableState,
                    content = { DraggableCardContent(item, onDragStart, onDragEnd).invoke() },
                    endAction = {
                        DraggableCardBody(
                            spacing = spacing,
                            offsetState = swipeableState,
                            dragOffset = dragOffset,
                            item = item,
                            onDragStartFlag = onDragStartFlag,
                            selectedItem = selectedItem,
                            isDragging = onDragEndFlag,
                        ).invoke(this)
                    },
                )
            },
        )
    }
}
