/*
 * Holds the shared base text style, which is Compose's default style plus a platform style and a
 * line height style.
 */
package com.torrodex.coach.sportstrackingdata.styles

import com.torrodex.coach.sportstrackingdata.lines.LineStyle
import com.torrodex.coach.sportstrackingdata.platform.PlatformDefaults
import androidx.compose.ui.text.TextStyle

object BaseProfiles {
    val defaultProfile = TextStyle.Default.copy(
        platformStyle = PlatformDefaults.textStyle,
        lineHeightStyle = LineStyle(LineStyle.Alignment.DEFAULT, 0),
    )
}
