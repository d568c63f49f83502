/*
 * A view rotation that turns a full circle about the view's own centre each second, at constant
 * speed, forever.
 */
package com.torrodex.coach.sportstrackingdata.mg

import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation

class SpinnerAnimation : RotateAnimation(0f, 360f, 1, 0.5f, 1, 0.5f) {
    init {
        interpolator = LinearInterpolator()
        duration = 1000L
        repeatCount = Animation.INFINITE
    }
}
