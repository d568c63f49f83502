/*
 * Function object that fills a DraggableAnchorsConfig with exactly two anchors.
 */
package com.torrodex.coach.sportstrackingdata.swipeactions

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.DraggableAnchorsConfig

@OptIn(ExperimentalFoundationApi::class)
class AnchorsBuilder(private val endAnchor: Float) : (DraggableAnchorsConfig<AnchorPosition>) -> Unit {
    override fun invoke(anchors: DraggableAnchorsConfig<AnchorPosition>) {
        with(anchors) {
            // Center is the rest position.
            AnchorPosition.Center at 0f
            // End sits endAnchor pixels from Center; for example, 200f gives a 200px swipe.
            AnchorPosition.End at endAnchor
        }
    }
}
