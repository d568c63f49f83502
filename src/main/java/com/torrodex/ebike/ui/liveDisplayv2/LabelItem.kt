/*
 * Models one display cell as a string-resource label paired with a text value, a value plus unit
 * resource, or a drawable resource.
 */
package com.torrodex.ebike.ui.liveDisplayv2

import com.torrodex.ebike.R

sealed class LabelItem {
    data class LabelValueUnit(override val label: Int, val value: String, val unit: Int) : LabelItem()
    data class LabelValue(override val label: Int, val value: String) : LabelItem()
    /**
     * LabelImage defaults its label to the assistance title resource, so callers may pass only the
     * drawable.
     */
    data class LabelImage(override val label: Int = R.string.ride_live_performances_assistance_title, val drawable: Int) : LabelItem()
    abstract val label: Int
}
