package com.torrodex.coach.sportstrackingdata.ebikeinfo

/**
 * A labelled value row; the title is an Int, presumably a resource id.
 */
data class EBikeInfo(
    val infoTitle: Int,
    val infoValue: String?,
    val infoResValue: Int? = null,
    val unit: Int? = null,
    val isLast: Boolean = false
) : EBikeInfoItem() {
    /** Title string id of the row. */
    val title: Int get() = infoTitle

    /** Text of the value, or null when unknown. */
    val value: String? get() = infoValue

    /** Raw value shown through a rating text instead of [value] (battery health), if any. */
    val resValue: Int? get() = infoResValue

    /** String or plural id of the unit after the value, if any. */
    val measureValue: Int? get() = unit

    /** Whether the row closes its section (no separator under it). */
    val sectionLastItem: Boolean get() = isLast
}
