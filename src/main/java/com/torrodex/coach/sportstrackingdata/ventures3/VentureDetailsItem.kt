package com.torrodex.coach.sportstrackingdata.ventures3

/**
 * iconRes and label are Int ids; value is shown as given.
 */
data class VentureDetailsItem(
    val iconRes: Int,
    val label: Int,
    val value: String
)
