package com.torrodex.coach.sportstrackingdata.content

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

/**
 * Resource look-ups that work on every API level (AndroidX's ContextCompat).
 */
object ResourceCompat {
    /**
     * ContextCompat picks the right loader for the device's API level, so callers need no version
     * checks.
     */
    object Drawables {
        /** The drawable [id] themed for [context]; null when it cannot be loaded. */
        fun getDrawable(context: Context, @DrawableRes id: Int): Drawable? =
            ContextCompat.getDrawable(context, id)
    }
}
