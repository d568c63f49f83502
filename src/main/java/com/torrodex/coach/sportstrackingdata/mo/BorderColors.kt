/*
 * Groups three neutral semantic colors, for border, container and content, under one shared
 * object.
 */
package com.torrodex.coach.sportstrackingdata.mo

import com.torrodex.coach.sportstrackingdata.results.SemanticColor

object BorderColors {
    val borderNeutral = SemanticColor.BorderNeutral
    val containerNeutralRef = SemanticColor.ContainerNeutral
    val contentNeutral = SemanticColor.ContentNeutral
}
