package com.torrodex.coach.sportstrackingdata.ebikeinfo

/**
 * A labelled value row; the title is an Int, presumably a resource id.
 */
data class EBikeInfo(
    val infoTitle: Int,
    val infoValue: String?,
    val infoResValue: Int? = null,
    val infoMeasureValue: Int? = null,
    val isSectionLastItem: Boolean = false
) : EBikeInfoItem()
