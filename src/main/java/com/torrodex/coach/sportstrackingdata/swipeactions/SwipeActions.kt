/*
 * Composable content lambdas for the swipe actions. Each draws a centered Column holding a 24dp
 * white icon above a 12sp white label, on a background color read from ThemeProvider at
 * composition. Because the icons have null content descriptions, accessibility services skip them
 * and read only the labels. Both drawables and strings come from the R class of the
 * com.torrodex.ebike package.
 */
package com.torrodex.coach.sportstrackingdata.swipeactions

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.torrodex.coach.sportstrackingdata.theme.ThemeProvider
import androidx.compose.ui.graphics.Color
import com.torrodex.ebike.R

/**
 * Rename action on the theme's primaryLight color.
 */
val renameAction: @Composable () -> Unit = {
    Column(
        modifier = Modifier.background(ThemeProvider.getColors().primaryLight),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The white tint overrides the drawable's own colors.
        Icon(
            painter = painterResource(id = R.drawable.ic_rename_ride),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = Color.White
        )
        // The Column adds no spacing, so the label sits directly under the icon.
        Text(
            text = stringResource(R.string.common_rename),
            color = Color.White,
            fontSize = 12.sp
        )
    }
}

/**
 * Same layout as renameAction, but on the theme's danger color.
 */
val deleteAction: @Composable () -> Unit = {
    Column(
        modifier = Modifier
            .background(ThemeProvider.getColors().danger),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Decorative icon with the same size and tint as in renameAction.
        Icon(
            painter = painterResource(id = R.drawable.ic_delete),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = Color.White
        )
        // Label resolved from the shared common_delete string resource.
        Text(
            text = stringResource(R.string.common_delete),
            color = Color.White,
            fontSize = 12.sp
        )
    }
}
