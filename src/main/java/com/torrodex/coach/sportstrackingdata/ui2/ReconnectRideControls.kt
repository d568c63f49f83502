package com.torrodex.coach.sportstrackingdata.ui2

import androidx.compose.runtime.Composable
import com.torrodex.ebike.ui.liveDisplayv2.LiveDisplayState

/**
 * The controls of a ride whose bike connection is being restored: [LiveRideScreen], whose
 * reconnect action is [onResumeRideClicked].
 */
@Composable
fun RideControls(
    state: LiveDisplayState,
    onFinishRideClicked: () -> Unit,
    onResumeRideClicked: () -> Unit,
    onDeleteRideClicked: () -> Unit,
) = LiveRideScreen(
    state = state,
    onFinishRideClicked = onFinishRideClicked,
    onReconnectClicked = onResumeRideClicked,
    onDeleteRideClicked = onDeleteRideClicked,
)
