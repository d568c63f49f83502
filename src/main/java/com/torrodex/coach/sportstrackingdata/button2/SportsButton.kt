/*
 * Renders a text button with an optional icon by forwarding every parameter to IconTextButton. The
 * border comes from getPrimaryRegularBorder and the colors from getButtonColors, and neither is a
 * parameter, so callers can change only the text style, sizes, shape and icon.
 */
package com.torrodex.coach.sportstrackingdata.button2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.TextStyle

/**
 * Button drawn with the default border and colors.
 */
@Composable
fun SportsButton(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    icon: Painter? = null,
    iconPlacement: IconPlacement = IconPlacement.START,
    textStyle: TextStyle = getMediumStyle(),
    sizes: ButtonSizes = getButtonDimensions(),
    shape: Shape = getRoundedCornerShape(),
    onClick: () -> Unit,
) {
    // Only the border and colors are fixed here; all other arguments pass through unchanged.
    IconTextButton(
        text = text,
        modifier = modifier,
        enabled = enabled,
        icon = icon,
        iconPlacement = iconPlacement,
        textStyle = textStyle,
        border = getPrimaryRegularBorder(),
        colors = getButtonColors(),
        sizes = sizes,
        shape = shape,
        onClick = onClick,
    )
}
