/*
 * Draws a Material 3 button that shows a text label with an optional icon before or after it.
 * IconTextButton builds that content and hands it, with the same colors, sizes and shape, to
 * ButtonImpl, which configures the library Button. Because one ButtonColors value feeds both the
 * container and the tint of the icon and text, the content always matches the button. Disabled
 * buttons keep their colors and are only faded.
 */
package com.torrodex.coach.sportstrackingdata.button2

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.torrodex.coach.sportstrackingdata.tokens.ButtonColorTokens
import com.torrodex.coach.sportstrackingdata.tokens.ButtonTokens

/**
 * The icon appears only on the side that iconPlacement names, and only when icon is non-null. With
 * a null icon, only the text is laid out, with no spacer.
 */
@Composable
fun IconTextButton(
  text: String,
  modifier: Modifier = Modifier,
  enabled: Boolean = true,
  icon: Painter? = null,
  iconPlacement: IconPlacement = IconPlacement.START,
  interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
  textStyle: TextStyle = getMediumStyle(),
  border: BorderStroke? = getPrimaryRegularBorder(),
  colors: ButtonColors = getButtonColors(),
  elevation: ButtonElevation = ButtonDefaults.buttonElevation(defaultElevation = 0.dp),
  sizes: ButtonSizes = getButtonDimensions(),
  shape: Shape = getRoundedCornerShape(),
  onClick: () -> Unit
) {
  ButtonImpl(
    onClick = onClick,
    modifier = modifier,
    enabled = enabled,
    interactionSource = interactionSource,
    border = border,
    colors = colors,
    elevation = elevation,
    sizes = sizes,
    shape = shape
  ) {
    val contentColor = colors.content

    // The row is at least as tall as the taller of the two icon sizes. For example, a 20dp start
    // icon and a 24dp end icon give a 24dp minimum, so the height stays the same whichever side
    // holds the icon.
    val minHeight = maxOf(sizes.startPadding.height, sizes.endPadding.height)

    Row(
      modifier = Modifier.defaultMinSize(minHeight = minHeight),
      verticalAlignment = Alignment.CenterVertically
    ) {
      val iconSpacing = sizes.iconSpacing
      if (icon != null && iconPlacement == IconPlacement.START) {
        // A null contentDescription lets accessibility services skip the icon, leaving the label
        // text to describe the button.
        Icon(
          painter = icon,
          contentDescription = null,
          modifier = Modifier.size(sizes.startPadding),
          tint = contentColor
        )
        Spacer(Modifier.width(iconSpacing))
      }

      // fill = false lets a long label shrink to leave room for the icon, without stretching short
      // labels. This keeps the end icon right beside the text instead of pushed to the far edge.
      Text(
        text = text,
        modifier = Modifier.weight(1f, fill = false),
        color = contentColor,
        style = textStyle
      )

      if (icon != null && iconPlacement == IconPlacement.END) {
        Spacer(Modifier.width(iconSpacing))
        Icon(
          painter = icon,
          contentDescription = null,
          modifier = Modifier.size(sizes.endPadding),
          tint = contentColor
        )
      }
    }
  }
}

/**
 * The content lambda runs in RowScope, so callers can use weight, as IconTextButton does for its
 * label.
 */
@Composable
fun ButtonImpl(
  onClick: () -> Unit,
  modifier: Modifier = Modifier,
  enabled: Boolean = true,
  interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
  border: BorderStroke? = getPrimaryRegularBorder(),
  colors: ButtonColors = ButtonColors(
    ButtonColorTokens.ContainerColor.toColor(),
    ButtonColorTokens.ContentColor.toColor()
  ),
  elevation: ButtonElevation = ButtonDefaults.buttonElevation(defaultElevation = 0.dp),
  sizes: ButtonSizes = getButtonDimensions(),
  shape: Shape = getRoundedCornerShape(),
  content: @Composable RowScope.() -> Unit
) {
  // A disabled button keeps its colors and is dimmed through the alpha instead
  val alpha = if (enabled) 1f else ButtonTokens.DisabledOpacity.toFloat()
  // The disabled colors are set to the enabled ones, so the library's disabled palette never
  // replaces the caller's colors. The caller's modifier comes before the alpha and the token
  // minimum height.
  Button(
    onClick = onClick,
    modifier = modifier
      .alpha(alpha)
      .defaultMinSize(minHeight = ButtonTokens.MinHeight.toDp()),
    enabled = enabled,
    shape = shape,
    colors = ButtonDefaults.buttonColors(
      containerColor = colors.container,
      contentColor = colors.content,
      disabledContainerColor = colors.container,
      disabledContentColor = colors.content
    ),
    elevation = elevation,
    border = border,
    contentPadding = sizes.contentPadding,
    interactionSource = interactionSource,
    content = content
  )
}
