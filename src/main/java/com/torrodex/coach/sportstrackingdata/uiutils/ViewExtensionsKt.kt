package com.torrodex.coach.sportstrackingdata.uiutils

import android.view.View
import com.torrodex.coach.sportstrackingdata.base.SafeClickListener

/**
 * Wraps the callback in SafeClickListener, replacing any click listener already set on the view.
 */
fun View.setOnSafeClickListener(onSafeClick: (View) -> Unit) =
    setOnClickListener(SafeClickListener { onSafeClick(it) })
