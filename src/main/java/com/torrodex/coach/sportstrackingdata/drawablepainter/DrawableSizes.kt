/*
 * Shared helpers: a lazily built main-looper Handler for drawable scheduling, and a Drawable's
 * intrinsic size as a Compose Size.
 */
package com.torrodex.coach.sportstrackingdata.drawablepainter

import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import androidx.compose.ui.geometry.Size

internal val mainHandler = lazy(LazyThreadSafetyMode.NONE) { Handler(Looper.getMainLooper()) }

internal val Drawable.size: Size
    get() = if (intrinsicWidth >= 0 && intrinsicHeight >= 0) {
        Size(intrinsicWidth.toFloat(), intrinsicHeight.toFloat())
    } else {
        Size.Unspecified
    }
