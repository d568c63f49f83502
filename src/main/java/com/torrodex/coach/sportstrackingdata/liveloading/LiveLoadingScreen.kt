/*
 * Draws a full-screen loading state: a white sync icon above a title and a message, all on a dark
 * background. The composable takes no parameters and reads only resources and theme typography, so
 * it always shows the same content. The outer Box paints the background, and the inner Column
 * centres its children within 16 dp padding.
 */
package com.torrodex.coach.sportstrackingdata.liveloading

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.torrodex.coach.sportstrackingdata.theme.ThemeProvider as DefaultTheme
import com.torrodex.ebike.R

@Composable
fun Content() {

    // The leading FF byte of this ARGB value makes the background fully opaque.
    val backgroundColor = Color(0xFF001018)
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .background(backgroundColor),
    ) {
        // The Column fills the Box and centres its children as one group, both vertically and
        // horizontally.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .padding(16.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Tinting with white recolours the drawable whatever colours it has, so it stays
            // visible on the dark background.
            Icon(
                painter = painterResource(R.drawable.ic_sync_activity),
                contentDescription = "",
                tint = Color.White,
            )
            // This fixed 64 dp gap separates the icon from the text block below it.
            Spacer(modifier = Modifier.size(64.dp))
            // The text fills the full width and uses Start alignment, so its lines begin at the
            // start edge even though the Column centres its children.
            Text(
                text = androidx.compose.ui.res.stringResource(R.string.ride_live_performances_std_loading_description_title),
                modifier = Modifier.fillMaxWidth(),
                color = Color.White,
                textAlign = TextAlign.Start,
                style = DefaultTheme.typography.subtitleS,
            )
            // The 12 dp top padding spaces the message below the title, and the body style sets it
            // in smaller type than the title.
            Text(
                text = androidx.compose.ui.res.stringResource(R.string.ride_live_performances_std_loading_description_message),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 12.dp),
                color = Color.White,
                textAlign = TextAlign.Start,
                style = DefaultTheme.typography.body,
            )
        }
    }
}
