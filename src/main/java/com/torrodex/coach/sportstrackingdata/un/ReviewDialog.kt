/*
 * Shows a post-ride review prompt as a Compose dialog: a header image carrying the ride's distance
 * and duration, a title, body text and two text actions. RideReviewCard only draws the dialog and
 * forwards clicks; it keeps no state of its own. RideReviewDialog adds a remembered open flag and
 * hides the card once any dismiss path runs. RideReviewBanner only renames its arguments and
 * passes them to RideReviewDialog. Every close path, whether the close icon, a back press, an
 * outside tap or either action, ends in the onDismiss the card receives.
 */
package com.torrodex.coach.sportstrackingdata.un

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.torrodex.coach.sportstrackingdata.theme.ThemeProvider
import androidx.compose.ui.graphics.Color
import com.torrodex.ebike.R

@Composable
fun RideReviewCard(
    traveledDistance:String,
    seconds:Long?,
    onLoveItClicked: () -> Unit,
    onNeedWorkClicked: () -> Unit,
    onDismiss: () -> Unit,
) {

    // Splits the ride duration (in seconds) into hours, minutes and seconds.
    val hours = seconds?.div(3600) ?: 0L
    val minutes = (seconds?.rem(3600))?.div(60) ?: 0L
    val remainingSeconds = (seconds?.rem(60)) ?: 0L
    // Example: seconds = 3725 gives 1 hour, leaves 125 so 2 minutes, and 5 seconds, shown as
    // 01:02:05; null gives 00:00:00. %02d is only a minimum width, so 100 or more hours prints
    // three digits.
    val formattedTime = String.format("%02d:%02d:%02d", hours, minutes, remainingSeconds)
    // With the default DialogProperties, a back press or a tap outside the card raises
    // onDismissRequest, which goes to the same onDismiss as the close icon.
    Dialog(
        onDismissRequest = { onDismiss() },
        properties = DialogProperties(
        )
    ) {
        Card(
            modifier = Modifier.fillMaxWidth().wrapContentHeight(),
            shape = RoundedCornerShape(16.dp),
        ) {
            Column(
                modifier = Modifier.wrapContentHeight().background(Color.White),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally

            ) {
                // Children of a Box are drawn in order, so the cropped background comes first and
                // the close icon and the stats row are painted over it.
                Box(modifier = Modifier.fillMaxWidth().height(220.dp)) {
                    // Crop scales the picture to cover the whole 220 dp header and cuts off
                    // whatever overflows.
                    Image(
                        painter = painterResource(R.drawable.review_inapp_main_dialog_backg),
                        contentDescription = "Ride",
                        modifier = Modifier.fillMaxSize().align(Alignment.TopStart),
                        contentScale = ContentScale.Crop

                    )
                    Image(
                        painter = painterResource(R.drawable.ic_close_review_popup),
                        contentDescription = "Ride",
                        modifier = Modifier.padding(8.dp).align(Alignment.TopEnd).clickable {
                            onDismiss()
                        },
                        contentScale = ContentScale.Inside
                    )
                    // Both texts take weight 1f, so each gets half the width: the distance starts
                    // at the left edge and the time ends at the right edge.
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(16.dp).align(Alignment.BottomStart)

                    ) {


                        // The distance string is shown as given with " km" appended; no number
                        // conversion or rounding happens here.
                        Text(
                            text = traveledDistance + " km",
                            color = Color.White,
                            textAlign = TextAlign.Start,
                            style = ThemeProvider.typography.titleStyle.value,
                            modifier = Modifier.weight(1f)
                        )
                        Text(
                            text = formattedTime,
                            color = Color.White,
                            textAlign = TextAlign.End,
                            style = ThemeProvider.typography.titleStyle.value,
                            modifier = Modifier.weight(1f)
                        )


                    }
                }
                Text(
                    text = stringResource(id = R.string.review_prompt_alert_title),
                    color = ThemeProvider.colors.text(),
                    textAlign = TextAlign.Center,
                    style = ThemeProvider.typography.titleStyle.value,
                    modifier = Modifier.padding(top = 16.dp)
                )

                Text(
                    text = stringResource(id = R.string.review_prompt_alert_text),
                    color = ThemeProvider.colors.text(),
                    textAlign = TextAlign.Center,
                    style = ThemeProvider.typography.body(),
                    modifier = Modifier.padding(top = 2.dp)
                )
                // Each action runs its own callback before onDismiss, so in RideReviewDialog the
                // choice is reported first and only then is the card removed.
                Row(
                    modifier = Modifier.fillMaxWidth().padding(top = 20.dp, bottom = 24.dp),
                    horizontalArrangement = Arrangement.SpaceEvenly

                ) {


                    Text(
                        text = stringResource(id = R.string.review_prompt_alert_action_like), color = ThemeProvider.colors.primary,
                        style = ThemeProvider.buttonStyle, modifier = Modifier.wrapContentHeight().padding(start = 16.dp).clickable {
                            onNeedWorkClicked()
                            onDismiss()
                        },

                        )
                    Text(
                        text = stringResource(id = R.string.review_prompt_alert_action_dislike),
                        color = ThemeProvider.colors.primary,
                        style = ThemeProvider.buttonStyle,
                        modifier = Modifier.padding(end = 16.dp).clickable {
                            onLoveItClicked()
                            onDismiss()
                        }
                    )
                }
            }
        }
    }


}


@Composable
fun RideReviewDialog(
    traveledDistance: String,
    seconds:Long?,
    onLoveItClicked: () -> Unit,
    onNeedWorkClicked: () -> Unit,
    onDismiss: () -> Unit,
) {
    // The flag starts true and, once set false, stays false while this call remains in
    // composition. New arguments from the caller do not reopen the dialog; only leaving and
    // re-entering composition resets it.
    val open = remember { mutableStateOf(true) }
    if (open.value) {
        // The card's onDismiss is wrapped so the flag is cleared before the caller's onDismiss
        // runs; the next recomposition then skips the card and the Dialog closes.
        RideReviewCard(
            traveledDistance = traveledDistance,
            onLoveItClicked = onLoveItClicked,
            onNeedWorkClicked = onNeedWorkClicked,
            onDismiss = {
                open.value = false;
                onDismiss()
            },
            seconds = seconds
        )
    }
}

/**
 * The review dialog as the dashboard banner shows it: the love-it choice asks for the store
 * review, the needs-work choice opens the comment screen, and closing it refreshes the banner.
 */
@Composable
fun RideReviewBanner(
    distance: String,
    duration: Long?,
    requestReviewAction: () -> Unit,
    openCommentAction: () -> Unit,
    refreshAction: () -> Unit,
) = RideReviewDialog(
    traveledDistance = distance,
    seconds = duration,
    onLoveItClicked = requestReviewAction,
    onNeedWorkClicked = openCommentAction,
    onDismiss = refreshAction,
)
