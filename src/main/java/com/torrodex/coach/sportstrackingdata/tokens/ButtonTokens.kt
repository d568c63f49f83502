package com.torrodex.coach.sportstrackingdata.tokens

import androidx.compose.ui.text.font.FontFamily
import com.torrodex.coach.sportstrackingdata.sizing.SemanticSize

/**
 * Button tokens.
 */
object ButtonTokens {
    /** Font family of the button text styles. */
    val ButtonHeight48: FontFamily = FontFamily.SansSerif
    val MinHeight = SemanticSize._AccessibilityTouchSize
    /**
     * A fraction of full opacity: 0.38 is 38 percent.
     */
    const val DisabledOpacity = 0.38
}
