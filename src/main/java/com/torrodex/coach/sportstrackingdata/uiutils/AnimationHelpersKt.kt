/*
 * Provides view animation helpers: an alpha change that shows or hides a FrameLayout, with the
 * final visibility set by VisibilityAnimatorListener when the animation ends, and an endless
 * spinner rotation.
 */
package com.torrodex.coach.sportstrackingdata.uiutils

import android.text.format.DateUtils
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.FrameLayout

internal fun animateVisibility(layout: FrameLayout, visibility: Int, alpha: Float = 0.4f) {

    val isVisible = visibility == View.VISIBLE

    // Starting a show from alpha 0 lets the layout rise to the target alpha, 0.4 by default.
    if (isVisible) {
        layout.alpha = 0f
    }

    // The layout stays VISIBLE while animating even when hiding; the listener applies the
    // requested visibility afterwards.
    layout.visibility = View.VISIBLE
    layout.animate()
        .setDuration(0)
        .alpha(if (isVisible) alpha else 0f)
        .setListener(
            VisibilityAnimatorListener(visibility, layout)
        )
}

/**
 * One full turn about the view's centre each second, repeating forever at constant speed.
 */
internal fun createRotateAnimation() = RotateAnimation(
    0f, 360f,
    Animation.RELATIVE_TO_SELF, 0.5f,
    Animation.RELATIVE_TO_SELF, 0.5f
).apply {
    repeatCount = Animation.INFINITE
    duration = DateUtils.SECOND_IN_MILLIS.toLong()
    fillAfter = true
    interpolator = LinearInterpolator()
}
