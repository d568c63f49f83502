/*
 * Two fixed Compose colours for action sheets: a background and a divider.
 */
package com.torrodex.coach.sportstrackingdata.colors

import androidx.compose.ui.graphics.Color

/**
 * Colours of action sheets.
 */
object Color3 {
    val actionSheetBackground: Color = Color.White
    val divider: Color = Color(0xFFCAC4D0)
}
