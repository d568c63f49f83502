/*
 * Builds a Material 3 top app bar with a shadow, a title and a back-arrow button, plus a title
 * text composable. The caller supplies the title, the click handler and the scroll behavior, which
 * the bar uses to react to the scrolling of the content below it.
 */
package com.torrodex.coach.sportstrackingdata.appbar

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp
import com.torrodex.coach.sportstrackingdata.theme.appBarColors
import com.torrodex.coach.sportstrackingdata.theme.ThemeProvider
import com.torrodex.coach.sportstrackingdata.appbar.BackIcons as TopAppBarIcons
import androidx.compose.ui.graphics.Color

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TopAppBar(
    title: String,
    onIconClicked: () -> Unit,
    scrollBehavior: TopAppBarScrollBehavior
) {
    // The composable title lambda and the named arguments select the Material 3 overload, not a
    // recursive call to this function.
    TopAppBar(
        title = {
            TitleText(title)
        },
        modifier = Modifier.shadow(8.dp),
        navigationIcon = {
            IconButton(
                onClick = { onIconClicked() },
                content = TopAppBarIcons.backArrow
            )
        },
        colors = appBarColors(Color.White, Color.Cyan),
        scrollBehavior = scrollBehavior,
    )
}

@Composable
fun TitleText(title: String) {
    // Filling the width lets the title take all the space the bar gives it after the navigation
    // icon.
    Text(
        text = title,
        modifier = Modifier.fillMaxWidth(),
        style = ThemeProvider.typography.title
    )
}
