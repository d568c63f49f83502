/*
 * Pairs a container color with a content color for a button.
 */
package com.torrodex.coach.sportstrackingdata.button2

import androidx.compose.ui.graphics.Color

data class ButtonColors(
    val container: Color,
    val content: Color,
)
