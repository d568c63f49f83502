/*
 * Takes button layout sizes from the semantic size scale. The start and end paddings are equal,
 * and so are the top and bottom paddings.
 */
package com.torrodex.coach.sportstrackingdata.tokens

import com.torrodex.coach.sportstrackingdata.gp.ScreenTypographyToken
import com.torrodex.coach.sportstrackingdata.sizing.SemanticSize

/**
 * Text style, paddings and icon sizes of buttons.
 */
object TypographyTokens {
    val medium = ScreenTypographyToken.ScreenAllButtonLabelM

    val paddingStart = SemanticSize._L
    val paddingEnd = SemanticSize._L
    val paddingTop = SemanticSize._Xs
    val paddingBottom = SemanticSize._Xs

    /**
     * Regular icon box, which is square; smallHeight and smallWidth give the smaller square, with
     * iconSpacing between icon and label.
     */
    val height = SemanticSize._L
    val width = SemanticSize._L
    val smallHeight = SemanticSize._S
    val smallWidth = SemanticSize._S
    val iconSpacing = SemanticSize._2xs
}
