package com.torrodex.coach.sportstrackingdata.icons

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

/**
 * Draws the drawable resource icon tinted with tint; contentDescription is read out by
 * accessibility services.
 */
@Composable
fun Icon(modifier: Modifier, contentDescription: String, @DrawableRes icon: Int, tint: Color) {
    androidx.compose.material3.Icon(
        painter = painterResource(icon),
        contentDescription = contentDescription,
        modifier = modifier,
        tint = tint,
    )
}
