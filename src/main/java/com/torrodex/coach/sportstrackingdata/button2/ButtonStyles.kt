/*
 * Converts design tokens into Compose button styling values. Every getter builds a new value from
 * its tokens on each call, so no state is kept between calls. All are @Composable and can only be
 * called during composition, and ButtonStyles.shape passes that requirement on to its callers.
 */
package com.torrodex.coach.sportstrackingdata.button2

import androidx.compose.runtime.Composable
import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import com.torrodex.coach.sportstrackingdata.tokens.ColorTokens
import com.torrodex.coach.sportstrackingdata.tokens.ShapeTokens
import com.torrodex.coach.sportstrackingdata.tokens.TypographyTokens
import androidx.compose.ui.unit.DpSize

@Composable
fun getMediumStyle() = TypographyTokens.medium.toTextStyle()

/**
 * Wraps the token color in a SolidColor, so the border takes its color through a holder
 * rather than a plain color.
 */
@Composable
fun getPrimaryRegularBorder() = BorderStroke(
    width = ShapeTokens.primaryBorderWidth.toDp(),
    SolidColor(ColorTokens.primaryBorderColor),
)

/**
 * Each corner reads its own token, so the four radii can differ.
 */
@Composable
fun getRoundedCornerShape() = RoundedCornerShape(
    topStart = ShapeTokens.roundedTopStart.toDp(),
    topEnd = ShapeTokens.roundedTopEnd.toDp(),
    bottomStart = ShapeTokens.roundedBottomStart.toDp(),
    bottomEnd = ShapeTokens.roundedBottomEnd.toDp(),
)

/**
 * This is also a RoundedCornerShape and differs from the rounded one only in which tokens it
 * reads, so how square its corners look depends on those token values.
 */
@Composable
fun getSquaredCornerShape() = RoundedCornerShape(
    topStart = ShapeTokens.squaredTopStart.toDp(),
    topEnd = ShapeTokens.squaredTopEnd.toDp(),
    bottomStart = ShapeTokens.squaredBottomStart.toDp(),
    bottomEnd = ShapeTokens.squaredBottomEnd.toDp(),
)

/**
 * Padding, icon sizes and icon spacing all come from typography tokens. The start icon uses the
 * height and width tokens and the end icon uses the small ones, so the two icons can differ in
 * size.
 */
@Composable
fun getButtonDimensions() = ButtonSizes(
    contentPadding = PaddingValues(
        start = TypographyTokens.paddingStart.toDp(),
        end = TypographyTokens.paddingEnd.toDp(),
        top = TypographyTokens.paddingTop.toDp(),
        bottom = TypographyTokens.paddingBottom.toDp(),
    ),
    startIconSize = DpSize(
        height = TypographyTokens.height.toDp(),
        width = TypographyTokens.width.toDp(),
    ),
    endIconSize = DpSize(
        height = TypographyTokens.smallHeight.toDp(),
        width = TypographyTokens.smallWidth.toDp(),
    ),
    spaceBetween = TypographyTokens.iconSpacing.toDp(),
)

/**
 * Each color is converted from its own token.
 */
@Composable
fun getButtonColors() = ButtonColors(
    container = ColorTokens.containerColor.toColor(),
    content = ColorTokens.contentColor.toColor(),
)

/**
 * The button shape the screens pass explicitly: the same rounded shape the buttons use by default.
 */
object ButtonStyles {
    val shape: androidx.compose.ui.graphics.Shape
        // The getter must be @Composable because getRoundedCornerShape is, so this property can
        // only be read during composition, and each read builds a new shape.
        @Composable get() = getRoundedCornerShape()
}
