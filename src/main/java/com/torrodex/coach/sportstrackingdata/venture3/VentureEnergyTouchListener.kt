package com.torrodex.coach.sportstrackingdata.venture3

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

class VentureEnergyTouchListener(val fragment: VentureEnergyFragment) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        val binding = fragment.binding
        // Any touch on the map hides the layer type picker.
        binding.ventureEnergyMapLayerSelectionViewLayersType.visibility = View.GONE
        // Keep the scroll view from taking over the gesture while the map is touched
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Returning false lets the map still handle the down and move events.
                binding.scrollView.requestDisallowInterceptTouchEvent(true)
                return false
            }

            MotionEvent.ACTION_MOVE -> {
                binding.scrollView.requestDisallowInterceptTouchEvent(true)
                return false
            }

            MotionEvent.ACTION_UP -> {
                // Hands scrolling back to the scroll view once the finger lifts, and consumes the
                // event.
                binding.scrollView.requestDisallowInterceptTouchEvent(false)
                return true
            }

            else -> {
                // Other actions such as pointer changes and cancel pass through to the map, and
                // interception stays disallowed.
                return false
            }
        }
    }
}
