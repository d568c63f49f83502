package com.torrodex.coach.sportstrackingdata.typography

import androidx.compose.ui.text.TextStyle
import com.torrodex.coach.sportstrackingdata.theme.ThemeProvider

/**
 * Text styles of screen headers: the title and the header action.
 */
object ThemeTypography {
    class Styles internal constructor(val titleStyle: TextStyle, val actionStyle: TextStyle)

    /**
     * Built once on first access of the object, so every call to current() returns this same
     * instance.
     */
    private val styles = Styles(ThemeProvider.typography.title, ThemeProvider.buttonStyle)

    fun current(): Styles = styles
}

fun appTypography(): ThemeTypography.Styles = ThemeTypography.current()
