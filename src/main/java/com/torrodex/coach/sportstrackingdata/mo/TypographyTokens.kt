/*
 * Names typography tokens for button labels, titles and body text, with several Alt names that
 * only repeat an earlier token.
 */
package com.torrodex.coach.sportstrackingdata.mo

import com.torrodex.coach.sportstrackingdata.sizing.ComponentSize
import com.torrodex.coach.sportstrackingdata.ep.TextStyleToken
import com.torrodex.coach.sportstrackingdata.gp.ScreenTypographyToken

object TypographyTokens {
    val labelButtonStyle = ScreenTypographyToken.ScreenAllButtonLabelM
    /**
     * Typed as ComponentSize rather than a text style, so titleStyle and its Alt names carry this
     * size value.
     */
    val titleStyleRef: ComponentSize = ComponentSize._L
    val titleStyle = titleStyleRef
    val titleStyleAlt = titleStyle
    val titleStyleAlt2 = titleStyleAlt
    val bodyStyleRef = TextStyleToken._S
    val bodyStyle = bodyStyleRef
    val bodyStyleLarge: TextStyleToken = TextStyleToken._Xl
    /**
     * bodyStyleAlt repeats the extra-large style, not bodyStyle.
     */
    val bodyStyleAlt = bodyStyleLarge
    val bodyStyleExtraSmall: TextStyleToken = TextStyleToken._Xs
}
