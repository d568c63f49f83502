package com.torrodex.coach.sportstrackingdata.button2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter

/**
 * [SportsButton] under the argument names of the ride summary screens; every argument is given.
 */
@Composable
fun SportsButton(
    modifier: Modifier,
    buttonLabelText: String,
    buttonIcon: Painter?,
    buttonIconPlacement: IconPlacement,
    buttonShape: Shape,
    onClick: () -> Unit,
) = SportsButton(
    text = buttonLabelText,
    modifier = modifier,
    icon = buttonIcon,
    iconPlacement = buttonIconPlacement,
    shape = buttonShape,
    onClick = onClick,
)
