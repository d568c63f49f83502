/*
 * One stats list row, with its label already resolved to text.
 */
package com.torrodex.coach.sportstrackingdata.fragmentbase

import androidx.annotation.DrawableRes

internal data class VentureStatsViewState(
    @DrawableRes val iconRes: Int,
    val label: String,
    val value: String
)
