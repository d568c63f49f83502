/*
 * Pairs a neutral container color with a brand content color for buttons.
 */
package com.torrodex.coach.sportstrackingdata.mo

import com.torrodex.coach.sportstrackingdata.results.SemanticColor

object ButtonColors {
    val containerNeutral = SemanticColor.ContainerNeutral
    val contentBrand = SemanticColor.ContentBrand
}
