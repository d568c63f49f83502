/*
 * Renders a text button with an optional icon, building its border and colors from ColorTokens and
 * ShapeTokens before handing them, with every caller-supplied parameter, to IconTextButton. It
 * takes the same parameters and defaults as SportsButton and differs only in where the border and
 * colors come from. The token values are converted with toDp and toColor each time the function
 * runs.
 */
package com.torrodex.coach.sportstrackingdata.button2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.TextStyle
import com.torrodex.coach.sportstrackingdata.tokens.ColorTokens
import com.torrodex.coach.sportstrackingdata.tokens.ShapeTokens

/**
 * Button whose border and colors are taken from the theme tokens.
 */
@Composable
fun ThemedButton(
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
    // Create theme-based components
    val border = BorderStroke(
        width = ShapeTokens.borderWidth.toDp(),
        brush = SolidColor(ColorTokens.border.toColor())
    )
    
    // The container and content colors read tokens separate from the border token, so the outline
    // color can differ from the fill.
    val colors = ButtonColors(
        container = ColorTokens.container.toColor(),
        content = ColorTokens.content.toColor()
    )

    // Render the button with the theme-based border and colors
    IconTextButton(
        text = text,
        modifier = modifier,
        enabled = enabled,
        icon = icon,
        iconPlacement = iconPlacement,
        textStyle = textStyle,
        border = border,
        colors = colors,
        sizes = sizes,
        shape = shape,
        onClick = onClick,
    )
}
