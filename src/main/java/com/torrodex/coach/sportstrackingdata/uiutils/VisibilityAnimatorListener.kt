/*
 * Applies the requested visibility to the layout once its animation ends, so a hide takes effect
 * only after the fade while the view stays VISIBLE during it.
 */
package com.torrodex.coach.sportstrackingdata.uiutils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.widget.FrameLayout

internal class VisibilityAnimatorListener(private val visibility: Int, layout: FrameLayout) :
    AnimatorListenerAdapter() {

    private val view: View = layout

    override fun onAnimationEnd(animation: Animator) {
        view.visibility = visibility
    }
}
