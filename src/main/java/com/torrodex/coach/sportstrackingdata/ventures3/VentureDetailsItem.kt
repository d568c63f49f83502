package com.torrodex.coach.sportstrackingdata.ventures3

/**
 * iconRes and label are Int ids; value is shown as given.
 */
data class VentureDetailsItem(
    val drawable: Int,
    val titleRes: Int,
    val value: String
) {
    /** The icon drawable id, as the stats list reads it. */
    val iconRes: Int get() = drawable

    /** The title string id, as the stats list reads it. */
    val label: Int get() = titleRes
}
