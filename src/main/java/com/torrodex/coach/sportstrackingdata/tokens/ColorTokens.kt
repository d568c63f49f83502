/*
 * Maps primary and themed button parts to semantic colour roles. The primary border uses the same
 * colour as the brand container, so it matches the fill.
 */
package com.torrodex.coach.sportstrackingdata.tokens

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.torrodex.coach.sportstrackingdata.results.SemanticColor

/**
 * Colours of the primary (brand) and themed (neutral, outlined) buttons.
 */
object ColorTokens {
    val containerColor = SemanticColor.ContainerBrand
    val contentColor = SemanticColor.ContentOnBrandNeutral

    /**
     * This getter is composable, so the colour is resolved during composition, while the other
     * tokens stay semantic roles until read.
     */
    val primaryBorderColor: Color
        @Composable get() = SemanticColor.ContainerBrand.toColor()

    val container = SemanticColor.ContainerNeutral
    val content = SemanticColor.ContentNeutral
    val border = SemanticColor.BorderNeutral
}
