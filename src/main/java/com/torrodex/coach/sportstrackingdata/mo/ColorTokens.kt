/*
 * Gathers a brand container color, a color for neutral content on brand, and a chip size taken
 * from BrandColors.
 */
package com.torrodex.coach.sportstrackingdata.mo

import com.torrodex.coach.sportstrackingdata.results.SemanticColor
import com.torrodex.coach.sportstrackingdata.qo.BrandColors

object ColorTokens {
    val chipSize = BrandColors.chipSize
    val containerBrand = SemanticColor.ContainerBrand
    val contentOnBrandNeutral = SemanticColor.ContentOnBrandNeutral
}
