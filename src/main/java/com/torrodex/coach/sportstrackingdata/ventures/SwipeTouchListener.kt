/*
 * Turns raw touches on a venture row into a swipe or a tap. The down and up x positions are kept
 * in float holders that the adapter creates for each bind. Their difference picks the action,
 * which either moves the holder's motion layout or calls its venture callback.
 */
package com.torrodex.coach.sportstrackingdata.ventures

import android.view.MotionEvent
import android.view.View
import com.torrodex.coach.sportstrackingdata.feed.FeedItem
import kotlin.jvm.internal.Ref
import kotlin.math.abs

class SwipeTouchListener(
    private val actionDownXPosition: Ref.FloatRef,
    private val actionUpXPosition: Ref.FloatRef,
    private val owner: VentureViewHolder,
    private val item: FeedItem.ActivityFeedItem
) :
    View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                actionDownXPosition.element = event.x
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                actionUpXPosition.element = event.x
                // Example: down at x=200 and up at x=120 gives -80, past the 50 threshold, so the
                // row opens. Up at x=203 gives 3, a tap. A difference from 5 to 50 either way does
                // nothing.
                val swipeDirection = actionUpXPosition.element - actionDownXPosition.element
                if (swipeDirection < 0 && abs(swipeDirection) > 50) {
                    // Swiped to the left
                    owner.binding.ventureItemMotionLayout.transitionToEnd()
                } else if (swipeDirection > 0 && swipeDirection > 50) {
                    // Swiped to the right
                    owner.binding.ventureItemMotionLayout.setProgress(0f)
                } else if (abs(swipeDirection) < 5 && event.action != MotionEvent.ACTION_CANCEL) {
                    // Only a finished gesture counts as a tap; a cancelled one with a tiny
                    // movement is ignored.
                    owner.onVentureClicked(item)
                }
            }
        }
        // Returning true for every event consumes the whole gesture, so taps reach the venture
        // callback only through the branch above.
        return true
    }
}
