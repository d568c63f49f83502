/*
 * Binds the default button's container to the brand container colour and its content to the
 * on-brand content colour.
 */
package com.torrodex.coach.sportstrackingdata.tokens

import com.torrodex.coach.sportstrackingdata.results.SemanticColor

/**
 * Colours of the default button.
 */
object ButtonColorTokens {
    val ContainerColor = SemanticColor.ContainerBrand
    val ContentColor = SemanticColor.ContentOnBrandNeutral
}
