/*
 * Draws a white panel with a header holding a title and a delete icon, a primary button to finish
 * the ride and a themed button to continue it. It keeps no state of its own, and each tap goes
 * straight to one of the three callbacks.
 */
package com.torrodex.coach.sportstrackingdata.livedisplay

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.torrodex.coach.sportstrackingdata.button2.SportsButton
import com.torrodex.coach.sportstrackingdata.button2.ThemedButton
import com.torrodex.coach.sportstrackingdata.button2.getSquaredCornerShape
import androidx.compose.foundation.layout.navigationBarsPadding
import com.torrodex.coach.sportstrackingdata.theme.ThemeProvider
import androidx.compose.ui.graphics.Color
import com.torrodex.ebike.R

/**
 * Must be called from another composable, since it emits UI instead of returning a value.
 */
@Composable
fun showPauseControls(
    onFinishRideClicked: () -> Unit,
    onContinueRideClicked: () -> Unit,
    onDeleteRideClicked: () -> Unit
) {
    // The same background is applied to both the Box and the Column so they render identically.
    Box(modifier = Modifier.background(Color.White).navigationBarsPadding().fillMaxWidth()) {
        // CenterHorizontally centres the buttons and spacers; the header Box fills the width, so
        // its children place themselves with align.
        Column(
            modifier = Modifier.background(Color.White).navigationBarsPadding().fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Header row: title on the left, delete icon on the right
            Box(modifier = Modifier
                .padding(20.dp)
                .fillMaxWidth()) {
                // CenterStart pins the title to the left edge; TextAlign.Center only affects lines
                // within the text's own width.
                Text(
                    text = stringResource(id = R.string.ride_live_performances_pause_title),
                    modifier = Modifier.align(Alignment.CenterStart),
                    color = ThemeProvider.colors().primaryContent(),
                    textAlign = TextAlign.Center,
                    style = ThemeProvider.typography().title()
                )

                // CenterEnd pins the icon to the right edge of the same padded header, so it
                // shares a row with the title.
                Icon(
                    painter = painterResource(id = R.drawable.ic_delete_live_display_ride),
                    contentDescription = "",
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .clickable {
                            onDeleteRideClicked()
                        },
                    tint = ThemeProvider.colors().primaryContent()
                )
            }

            // Padding comes after fillMaxWidth here but before it on the continue button; either
            // way, both buttons sit 20 dp in from each side.
            SportsButton(
                text = stringResource(R.string.button_finish_my_ride),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp),
                shape = getSquaredCornerShape(),
                onClick = { onFinishRideClicked() }
            )

            Spacer(modifier = Modifier.height(16.dp))

            ThemedButton(
                text = stringResource(R.string.resume_activity_action_continue_ride),
                modifier = Modifier
                    .padding(horizontal = 20.dp)
                    .fillMaxWidth(),
                shape = getSquaredCornerShape(),
                onClick = { onContinueRideClicked() }
            )
            // The trailing 16 dp leaves room below the continue button.
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}
