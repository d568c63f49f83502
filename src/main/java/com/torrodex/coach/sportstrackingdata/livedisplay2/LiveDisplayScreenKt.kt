/*
 * Builds the live ride display in Compose from a LiveDisplayState collected out of the view model.
 * LiveDisplayScreen wraps everything in a modal bottom sheet. The main area goes through
 * LiveDisplayRoot, which shows a loading placeholder, a connection-lost screen or the live
 * content, and the sheet holds the pause controls. The live content stacks a secondary stats row,
 * a controls area (battery, map button, gauge, pause button) and a stats row. DisplayItem draws
 * each stat according to its LabelItem subtype. The sheet state and coroutine scope are created
 * once in LiveDisplayScreen and passed down, so the pause button opens the same sheet that the
 * resume action later hides.
 */
package com.torrodex.coach.sportstrackingdata.livedisplay2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.torrodex.coach.sportstrackingdata.bottomsheet.SheetStateHolder
import com.torrodex.coach.sportstrackingdata.bottomsheet.rememberSheetState
import com.torrodex.coach.sportstrackingdata.bottomsheet.ModalBottomSheet
import com.torrodex.coach.sportstrackingdata.bottomsheet.AlertDialog
import com.torrodex.coach.sportstrackingdata.theme.ThemeProvider
import com.torrodex.coach.sportstrackingdata.livedisplay.showPauseControls
import com.torrodex.ebike.R
import com.torrodex.ebike.ui.liveDisplayv2.LabelItem
import com.torrodex.ebike.ui.liveDisplayv2.LiveDisplayState
import com.torrodex.ebike.ui.liveDisplayv2.TourLiveDisplayViewModel
import com.torrodex.coach.sportstrackingdata.ui2.LiveRideScreen as RideScreens
import com.torrodex.coach.sportstrackingdata.livedisplay3.LoadingPlaceholder
import com.torrodex.coach.sportstrackingdata.livedisplay2.RatioProgress.DrawProgressRing as CircularGauge
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.collectAsState

/**
 * Middle section of the live content, which takes whatever height its caller's modifier gives it.
 * It has a top row with the battery status and map button, a centred gauge and a pause button that
 * opens the pause sheet.
 */
@Composable
fun BottomControls(
    state: LiveDisplayState,
    modifier: Modifier,
    onMapLiveDisplayClicked: () -> Unit,
    sheetState: SheetStateHolder,
    scope: CoroutineScope,
    onPauseRideClicked: () -> Unit,
) {
    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 30.dp)
            ) {
                Row(
                    modifier = Modifier.align(Alignment.TopCenter),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The battery icon is drawn unconditionally, but the text beside it appears
                    // only when both batteryStatus and its value are non-null.
                    Icon(
                        modifier = Modifier.size(14.dp),
                        painter = painterResource(id = R.drawable.ic_battery_low),
                        contentDescription = ""
                    )
                    state.batteryStatus?.value?.let {
                        Text(
                            text = it,
                            modifier = Modifier.padding(top = 4.dp, bottom = 4.dp),
                            color = ThemeProvider.colors.textColor,
                            textAlign = TextAlign.Center,
                            style = ThemeProvider.typography.valueText,
                        )
                    }
                }
                // The map button aligns to the top end of the same Box as the centred battery row,
                // so the two overlap in position rather than sharing a Row.
                Box(
                    modifier = Modifier
                        .padding(16.dp)
                        .align(Alignment.TopEnd)
                        .background(Color.Red, CircleShape)
                        .size(48.dp)
                        .clickable {
                            // The map is only reachable when a tour is available
                            state.tour?.let {
                                onMapLiveDisplayClicked()
                            }
                        }
                ) {
                    Icon(
                        modifier = Modifier.align(Alignment.Center),
                        painter = painterResource(id = R.drawable.ic_map_live_display),
                        contentDescription = ""
                    )
                }
            }
            Box(
                modifier = Modifier
                    .size(248.dp)
                    .align(Alignment.CenterHorizontally)
                    .padding(vertical = 32.dp)
            ) {
                // The gauge is fed fixed numbers and colours here, so it does not change with the
                // ride state.
                CircularGauge(
                    96,
                    120,
                    ThemeProvider.colors.accentColor,
                    Color.Blue,
                    Color.Blue,
                    Modifier.align(Alignment.Center)
                )
            }
            // Pause button, aligned to the end of the column below the gauge.
            Box(
                modifier = Modifier
                    .padding(16.dp)
                    .align(Alignment.End)
                    .background(Color.Red, CircleShape)
                    .size(48.dp)
                    .clickable {
                        // The clickable lambda is not a coroutine, so the sheet is opened from a
                        // coroutine in the scope passed down from LiveDisplayScreen. The pause
                        // callback runs before the sheet is shown.
                        scope.launch {
                            onPauseRideClicked()
                            sheetState.show()
                        }
                    }
            ) {
                Icon(
                    modifier = Modifier.align(Alignment.Center),
                    painter = painterResource(id = R.drawable.ic_pause_live_display),
                    contentDescription = ""
                )
            }
        }
    }
}


/**
 * Normal riding layout: secondary stats, a divider, the controls area, another divider and the
 * main stats.
 */
@Composable
fun LiveDisplayContent(
    state: LiveDisplayState,
    onMapLiveDisplayClicked: () -> Unit,
    sheetState: SheetStateHolder,
    scope: CoroutineScope,
    onPauseRideClicked: () -> Unit,
) {
    Column(
        modifier = Modifier
            .background(ThemeProvider.colors.backgroundColor)
            .fillMaxSize()
    ) {

        SecondaryStatsRow(state)
        Spacer(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth()
                .height(1.dp)
                .background(Color.LightGray)
                .align(Alignment.CenterHorizontally)
        )

        // weight(1f) gives the controls area all the column height left after the two stat rows
        // and dividers, which BottomControls then fills with fillMaxWidth and its inner
        // fillMaxSize column.
        BottomControls(
            modifier = Modifier.weight(1f),
            state = state,
            onMapLiveDisplayClicked = onMapLiveDisplayClicked,
            sheetState = sheetState,
            scope = scope,
            onPauseRideClicked = onPauseRideClicked
        )
        Spacer(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth()
                .height(1.dp)
                .background(Color.LightGray)
                .align(Alignment.CenterHorizontally)
        )

        StatsRow(state)

    }
}

/**
 * Entry screen for the live display. It turns the view model's state into UI and routes every user
 * action to the given callbacks.
 */
@Composable
fun LiveDisplayScreen(
    viewModel: TourLiveDisplayViewModel,
    onMapLiveDisplayClicked: () -> Unit,
    onFinishRideClicked: () -> Unit,
    onResumeRideClicked: () -> Unit,
    onPauseRideClicked: () -> Unit,
    onDeleteRideClicked: () -> Unit,
    onReconnectClicked: () -> Unit,
) {
    // Recomposes whenever the view model's distanceState emits. Despite the name, it carries the
    // whole LiveDisplayState used by every section below.
    val liveDisplayState by viewModel.distanceState.collectAsState()
    // The sheet state and scope are remembered here and shared with the pause button deep in
    // BottomControls, so that button and the resume action act on the same sheet.
    val sheetState = rememberSheetState()
    val scope = rememberCoroutineScope()
    // Drives the delete confirmation dialog. It is only set to true by the delete action in the
    // pause sheet and reset by either dialog button.
    val isDeleteDialogShown = remember { mutableStateOf(false) }
    ModalBottomSheet(
        content = {
            LiveDisplayRoot(
                liveDisplayState,
                onMapLiveDisplayClicked,
                sheetState,
                scope,
                onPauseRideClicked,
                onFinishRideClicked,
                onReconnectClicked,
                onDeleteRideClicked
            )
        },
        sheetContent = {
            // Controls shown in the sheet while the ride is paused
            showPauseControls(
                { onFinishRideClicked() },
                {
                    // The sheet is hidden before the resume callback runs.
                    sheetState.hide()
                    onResumeRideClicked()
                },
                { isDeleteDialogShown.value = true }
            )
        },
        sheetState = sheetState,
        onDismissRequest = NoOpAction,
    )

    if (isDeleteDialogShown.value) {
        // The button labelled with the cancel string is wired to onConfirm, which only closes the
        // dialog. The button labelled with the validate string is wired to onDismiss, which closes
        // the dialog and then calls onDeleteRideClicked.
        AlertDialog(
            title = "Delete activity",
            message = "Are you sure you want to delete this ride ?",
            confirmText = stringResource(id = R.string.button_cancel),
            dismissText = stringResource(id = R.string.common_validate),
            isCancelable = true,
            onConfirm = {
                isDeleteDialogShown.value = false
            },
            onDismiss = {
                isDeleteDialogShown.value = false
                onDeleteRideClicked()
            },
        )
    }
}

/**
 * Top row with time of day and moving time split by a thin vertical line.
 */
@Composable
fun SecondaryStatsRow(state: LiveDisplayState) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 16.dp)
    ) {
        // Each present item gets weight 1f. With both present, they share the row width minus the
        // 1dp separator equally. If one is null, it is simply skipped and the other takes all that
        // width, with the separator left at the edge.
        state.timeOfTheDay?.let { DisplayItem(it, Modifier.weight(1f)) }
        // Vertical separator between the two items
        Spacer(
            modifier = Modifier
                .width(1.dp)
                .height(82.dp)
                .background(Color.LightGray)
                .align(Alignment.CenterVertically)
        )
        state.movingTime?.let { DisplayItem(it, Modifier.weight(1f)) }
    }
}

/**
 * Renders one stat as a column: the label resource always comes first, then content chosen by the
 * LabelItem subtype. Width comes from the caller's modifier, normally a row weight.
 */
@Composable
fun DisplayItem(item: LabelItem, modifier: Modifier) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(item.label),
            color = ThemeProvider.colors.textColor,
            textAlign = TextAlign.Center,
            maxLines = 1,
            style = ThemeProvider.typography.labelText,
        )
        // A LabelImage shows a 14dp icon, a LabelValue shows its value string, and a
        // LabelValueUnit shows its value with the unit resource below it. Any other subtype shows
        // only the label.
        when (item) {
            is LabelItem.LabelImage -> {
                Icon(
                    modifier = Modifier.size(14.dp),
                    painter = painterResource(id = item.drawable),
                    contentDescription = ""
                )
            }

            is LabelItem.LabelValue ->
                Text(
                    text = item.value,
                    modifier = Modifier.padding(top = 4.dp, bottom = 4.dp),
                    color = ThemeProvider.colors.textColor,
                    textAlign = TextAlign.Center,
                    style = ThemeProvider.typography.valueText,
                )

            is LabelItem.LabelValueUnit -> {
                Text(
                    text = item.value,
                    modifier = Modifier.padding(top = 4.dp, bottom = 4.dp),
                    color = ThemeProvider.colors.textColor,
                    textAlign = TextAlign.Center,
                    style = ThemeProvider.typography.valueText,
                )
                // The unit is a string resource id resolved here, while the value is already a
                // plain string.
                Text(
                    text = stringResource(item.unit),
                    color = ThemeProvider.colors.textColor,
                    textAlign = TextAlign.Center,
                    maxLines = 1,
                    style = ThemeProvider.typography.labelText,
                )
            }

        }
    }
}

/**
 * Picks which screen fills the sheet's main area from the current state.
 */
@Composable
fun LiveDisplayRoot(
    state: LiveDisplayState,
    onMapLiveDisplayClicked: () -> Unit,
    sheetState: SheetStateHolder,
    scope: CoroutineScope,
    onPauseRideClicked: () -> Unit,
    onFinishRideClicked: () -> Unit,
    onReconnectClicked: () -> Unit,
    onDeleteRideClicked: () -> Unit,
) {
    when {
        // Loading is checked first, so a lost connection is not shown until loading has finished.
        state.isLoading -> {
            LoadingPlaceholder()
        }

        // On a lost bike connection the alternate ride screen takes over, and it gets only finish,
        // reconnect and delete. The map and pause actions are unreachable in this state.
        state.isBikeConnectionLost -> {
            RideScreens(
                state = state,
                onFinishRideClicked = onFinishRideClicked,
                onReconnectClicked = onReconnectClicked,
                onDeleteRideClicked = onDeleteRideClicked
            )
        }

        else -> {
            LiveDisplayContent(
                state,
                onMapLiveDisplayClicked,
                sheetState,
                scope,
                onPauseRideClicked
            )
        }
    }
}

/**
 * Bottom row with distance, average speed and autonomy, split by two 102dp vertical lines.
 */
@Composable
fun StatsRow(state: LiveDisplayState) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 16.dp)
    ) {
        // As in SecondaryStatsRow, a null item is skipped while both separators stay. The
        // remaining items share the width through their equal weights, for example two items
        // present means each gets half of the width minus 2dp.
        state.distance?.let { DisplayItem(it, Modifier.weight(1f)) }
        // Vertical separators between the items
        Spacer(
            modifier = Modifier
                .width(1.dp)
                .height(102.dp)
                .background(Color.LightGray)
                .align(Alignment.CenterVertically)
        )
        state.avgSpeed?.let { DisplayItem(it, Modifier.weight(1f)) }
        Spacer(
            modifier = Modifier
                .width(1.dp)
                .height(102.dp)
                .background(Color.LightGray)
                .align(Alignment.CenterVertically)
        )
        state.autonomy?.let { DisplayItem(it, Modifier.weight(1f)) }
    }
}
