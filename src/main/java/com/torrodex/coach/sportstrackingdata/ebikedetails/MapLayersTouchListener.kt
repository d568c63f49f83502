/*
 * Hides the map layer type selection whenever the watched view is touched, for any action, and
 * then decides whether that touch is consumed.
 */
package com.torrodex.coach.sportstrackingdata.ebikedetails

import android.view.MotionEvent
import android.view.View

internal class MapLayersTouchListener(ventureDetailsFragment: VentureDetailsFragment) :
    View.OnTouchListener {
    val fragment: VentureDetailsFragment
    override fun onTouch(
        view: View,
        motionEvent: MotionEvent
    ): Boolean {
        fragment.binding.ventureDetailsMapLayersSelectionViewLayersType
            .setVisibility(View.GONE)
        return when (motionEvent.getAction()) {
            // Presses and moves return false so the view still handles them, while every other
            // action is consumed.
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> false
            else -> true
        }
    }

    init {
        fragment = ventureDetailsFragment
    }
}
