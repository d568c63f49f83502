package com.torrodex.coach.sportstrackingdata.font

import androidx.compose.ui.text.font.FontFamily

/**
 * One shared family, so changing it changes every theme text style at once.
 */
object ButtonTokens {
    /** The font family of every theme text style. */
    val fontFamilyResolver: FontFamily = FontFamily.SansSerif
}
