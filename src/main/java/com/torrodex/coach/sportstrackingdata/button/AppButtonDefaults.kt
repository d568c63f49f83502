package com.torrodex.coach.sportstrackingdata.button

import androidx.compose.runtime.Composable
import com.torrodex.coach.sportstrackingdata.button2.ButtonColors
import com.torrodex.coach.sportstrackingdata.button2.getButtonColors

/**
 * Colour sets of the app buttons.
 */
object AppButtonDefaults {
    /** Brand container with the content colour on brand: the primary action. */
    @Composable
    fun primaryColors(): ButtonColors = getButtonColors()
}
