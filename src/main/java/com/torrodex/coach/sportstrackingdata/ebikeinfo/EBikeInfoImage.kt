/*
 * An e-bike info list item that holds an image string.
 */
package com.torrodex.coach.sportstrackingdata.ebikeinfo

data class EBikeInfoImage(
    val image: String
) : EBikeInfoItem()
