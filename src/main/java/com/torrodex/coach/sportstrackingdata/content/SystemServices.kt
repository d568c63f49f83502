package com.torrodex.coach.sportstrackingdata.content

import android.content.Context
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * Access to the resources of a context that follow its theme and API level.
 */
object SystemServices {

    /** Colour lookups, as [Colors]. */
    val colorProvider: Colors get() = Colors

    /**
     * Through ContextCompat, the theme is applied from API 23 and ignored below it. An unknown id
     * throws Resources.NotFoundException.
     */
    object Colors {

        /**
         * The color of the resource, resolved against the context's theme.
         */
        @ColorInt
        fun getColor(context: Context, @ColorRes id: Int): Int = ContextCompat.getColor(context, id)
    }
}
