package com.torrodex.coach.sportstrackingdata.ui2

import com.torrodex.ebike.R

/**
 * Drawable resources the sheets draw.
 */
object ResourceIds {
    /** The drag handle at the top of a modal bottom sheet. */
    val handle: Int = R.drawable.sheet_drag_handle
}
