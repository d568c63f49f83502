package com.torrodex.coach.sportstrackingdata.tokens

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.torrodex.coach.sportstrackingdata.radius.BorderRadius

/**
 * Corner radii and border widths of buttons: rounded buttons are fully rounded, squared buttons
 * have square corners.
 */
object ShapeTokens {
    val roundedTopStart = BorderRadius.Full
    val roundedTopEnd = BorderRadius.Full
    val roundedBottomStart = BorderRadius.Full
    val roundedBottomEnd = BorderRadius.Full

    /**
     * Squared corners use the Main radius, against Full for every rounded corner.
     */
    val squaredTopStart = BorderRadius.Main
    val squaredTopEnd = BorderRadius.Main
    val squaredBottomStart = BorderRadius.Main
    val squaredBottomEnd = BorderRadius.Main

    val primaryBorderWidth = BorderWidth.S
    val borderWidth = BorderWidth.S

    /**
     * Widths in dp: S is 1 dp, M is 2 dp; both button kinds use S.
     */
    enum class BorderWidth(private val width: Float) {
        S(1f),
        M(2f);

        fun toDp(): Dp = width.dp
    }
}
