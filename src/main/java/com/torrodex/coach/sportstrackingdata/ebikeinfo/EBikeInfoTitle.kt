/*
 * An e-bike info item holding only an integer title, with no value.
 */
package com.torrodex.coach.sportstrackingdata.ebikeinfo

data class EBikeInfoTitle(
    val title: Int,
) : EBikeInfoItem()
