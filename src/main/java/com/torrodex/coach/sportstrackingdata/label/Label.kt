/*
 * Two Compose overloads draw a resource icon with 14dp padding. The first puts a single-line,
 * centred, body-styled text beside the icon, in a vertically centred row. Icon and text in that
 * row share one colour. The second draws only the icon, with the caller's content description,
 * modifier and tint.
 */
package com.torrodex.coach.sportstrackingdata.label

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.torrodex.coach.sportstrackingdata.theme.ThemeProvider

@Composable
fun Label(modifier: Modifier, text: String, icon: Int, color: Color? = null) {
    // A null color falls back to the theme's text colour, which both the icon tint and the text
    // then use.
    val textColor = color ?: ThemeProvider.colors().text()
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        Icon(painter = painterResource(icon), contentDescription = "", modifier = Modifier.padding(14.dp), tint = textColor)
        // maxLines = 1 keeps the label to a single line.
        Text(text = text, color = textColor, textAlign = TextAlign.Center, maxLines = 1, style = ThemeProvider.typography().body())
    }
}

/**
 * Icon-only label, such as a back arrow: the content description is the spoken label and tint
 * colours the icon.
 */
@Composable
fun Label(icon: Int, contentDescription: String, modifier: Modifier, tint: Color) {
    // The 14dp padding is added after the caller's modifier, so it sits inside any size or click
    // area that modifier sets.
    Icon(painter = painterResource(icon), contentDescription = contentDescription, modifier = modifier.padding(14.dp), tint = tint)
}
