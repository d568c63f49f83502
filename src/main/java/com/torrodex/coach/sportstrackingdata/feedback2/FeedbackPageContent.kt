/*
 * Builds the feedback page's top app bar. FeedbackPageContent passes its scroll behaviour, title
 * and back callback unchanged to TopBar, which wraps a Material 3 TopAppBar and puts TitleBackRow
 * in its title slot. TitleBackRow is a full-size box with a clickable back icon pinned to the
 * start and a centred, single-line title.
 */
package com.torrodex.coach.sportstrackingdata.feedback2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.material3.TopAppBarDefaults
import com.torrodex.coach.sportstrackingdata.label.Label
import com.torrodex.coach.sportstrackingdata.theme.ThemeProvider
import com.torrodex.ebike.R

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TopBar(
    title: String,
    scrollBehavior: TopAppBarScrollBehavior,
    onBackClicked: () -> Unit
) {
    // The scroll behaviour makes the bar switch from containerColor (white) to
    // scrolledContainerColor (cyan) when content scrolls under it. The 8dp shadow is applied in
    // both states.
    TopAppBar(
        title = { TitleBackRow(title, onBackClicked) },
        modifier = Modifier.shadow(8.dp),
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = Color.White,
            scrolledContainerColor = Color.Cyan
        ),
        scrollBehavior = scrollBehavior
    )
}

@Composable
fun TitleBackRow(
    title: String,
    onBackClicked: () -> Unit
) {
    // Both children are aligned inside one full-size Box rather than placed in a row, so the title
    // is centred on the box and does not move with the icon's width.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        Label(
            icon = R.drawable.ic_arrow_need_work,
            contentDescription = stringResource(R.string.button_back),
            modifier = Modifier
                .align(Alignment.CenterStart)
                .clickable { onBackClicked() },
            tint = Color.Black
        )
        // The title has a fixed width of 180dp and at most one line, so a long title ends in an
        // ellipsis instead of overlapping the back icon.
        Text(
            text = title,
            modifier = Modifier
                .width(180.dp)
                .align(Alignment.Center),
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = ThemeProvider.typography().titleStyle()
        )
    }
}

/**
 * Top bar of the feedback page: back control and title, pinned with the given scroll behaviour.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FeedbackPageContent(
    style: TopAppBarScrollBehavior,
    title: String,
    onBackClicked: () -> Unit
) = TopBar(title = title, scrollBehavior = style, onBackClicked = onBackClicked)
