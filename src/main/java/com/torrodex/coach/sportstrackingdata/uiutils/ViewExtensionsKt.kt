package com.torrodex.coach.sportstrackingdata.uiutils

import android.view.View
import com.torrodex.coach.sportstrackingdata.base.SafeClickListener

/**
 * Wraps the callback in SafeClickListener, replacing any click listener already set on the view.
 */
fun View.setOnSafeClickListener(onSafeClick: (View) -> Unit) =
    setOnClickListener(SafeClickListener { onSafeClick(it) })

/**
 * Fades this layout to [visibility], as [animateVisibility] does for a given layout.
 */
internal fun android.widget.FrameLayout.animateVisibility(visibility: Int, alpha: Float = 0.4f) =
    animateVisibility(this, visibility, alpha)
