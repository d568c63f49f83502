/*
 * Draws two action buttons pinned to the end edge of a row, each spacing dp wide and full height,
 * which slide with the row's shared anchored drag state. The delete button follows the negated
 * drag offset in full and the rename button follows half of it, so the two separate as the card is
 * dragged. A click on either button writes the row's item into selectedItem, then sets a flag.
 * Delete sets onDragStartFlag and rename sets isDragging. invoke needs the caller's BoxScope for
 * the end alignment.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package com.torrodex.coach.sportstrackingdata.draggable

import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.torrodex.coach.sportstrackingdata.tour.Tour
import com.torrodex.coach.sportstrackingdata.swipeactions.AnchorPosition
import com.torrodex.coach.sportstrackingdata.swipeactions.DeleteButton
import com.torrodex.coach.sportstrackingdata.swipeactions.RenameButton

/**
 * Action slot of [com.torrodex.coach.sportstrackingdata.swipe.DraggableCard]: two buttons at the end of the row
 * that follow the drag offset and select [item] when clicked.
 */
internal class DraggableCardBody(
    private val spacing: Float,
    private val offsetState: AnchoredDraggableState<AnchorPosition>,
    private val dragOffset: Float,
    private val item: Tour,
    private val onDragStartFlag: MutableState<Boolean>,
    private val selectedItem: MutableState<Tour?>,
    private val isDragging: MutableState<Boolean>,
) {
    @Composable
    fun invoke(scope: BoxScope) {
        with(scope) {
            // fillMaxHeight with CenterEnd keeps the buttons against the row's end edge at the
            // card's height.
            Box(modifier = Modifier.fillMaxHeight().align(Alignment.CenterEnd)) {
                // Keyed on the state and shift, so the lambda is rebuilt only when they change; as
                // a lambda offset it reads the drag offset at placement, and dragging moves the
                // button without recomposing.
                val topOffset = remember(offsetState, dragOffset) {
                    CardOffsetLambda(offsetState, dragOffset)
                }
                // Drawn before the rename button, so where the two overlap the rename button is
                // drawn on top.
                DeleteButton(
                    Modifier
                        .width(spacing.dp)
                        .fillMaxHeight()
                        .padding(vertical = 4.dp)
                        .offset(topOffset)
                        .clickable(onClick = SelectItemAction(item, onDragStartFlag, selectedItem)),
                )

                // Half-speed offset; e.g. with a drag of -200 px and dragOffset 0, delete moves
                // 200 px and rename 100 px.
                val endOffset = remember(offsetState, dragOffset) {
                    CardScaledOffsetLambda(offsetState, dragOffset)
                }
                RenameButton(
                    Modifier
                        .width(spacing.dp)
                        .fillMaxHeight()
                        .padding(vertical = 4.dp)
                        .offset(endOffset)
                        .clickable(onClick = SelectItemAndFlagAction(item, isDragging, selectedItem)),
                )
            }
        }
    }
}
