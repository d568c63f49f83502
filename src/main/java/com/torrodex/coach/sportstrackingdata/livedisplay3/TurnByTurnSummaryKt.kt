/*
 * Shows a route summary for a chosen destination: its address, estimated duration and distance,
 * and a ride button. TurnByTurnScreen collects itineraryState from ItineraryViewModel and shows a
 * spinner while isLoading is true; otherwise it passes lastPlaceSavedState, distance and duration
 * to TurnByTurnSummary. On first composition it invokes a PlaceSavedStateObserver. When both the
 * bike's live location and a saved place are known at that moment, it also invokes a RouteFetch
 * between them. Both run on the view model's scope with its ioDispatcher. TurnByTurnSummary holds
 * no state: it renders what it is given and reports edit and back taps through callbacks.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.torrodex.coach.sportstrackingdata.livedisplay3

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
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import com.torrodex.coach.sportstrackingdata.appbar.TopAppBar
import com.torrodex.coach.sportstrackingdata.button2.IconPlacement
import com.torrodex.coach.sportstrackingdata.button2.SportsButton
import com.torrodex.coach.sportstrackingdata.button2.getSquaredCornerShape
import com.torrodex.coach.sportstrackingdata.livedisplay.SuggestionsObserver as PlaceSavedStateObserver
import com.torrodex.coach.sportstrackingdata.livedisplay.RouteFetch
import com.torrodex.coach.sportstrackingdata.place.PlaceLocation
import androidx.compose.material3.TopAppBarDefaults.pinnedScrollBehavior
import com.torrodex.coach.sportstrackingdata.theme.ThemeProvider
import com.torrodex.ebike.R
import com.torrodex.ebike.ui.liveDisplayv2.ItineraryViewModel
import com.torrodex.ebike.ui.liveDisplayv2.TourLiveDisplayViewModel
import com.mapbox.geojson.Point
import kotlinx.coroutines.launch

/**
 * The address text is empty when placeLocation is null or has no address. Distance and duration
 * are shown exactly as passed, with no formatting here.
 */
@Composable
fun TurnByTurnSummary(
    placeLocation: PlaceLocation?,
    distance: String,
    duration: String,
    onEditClicked: () -> Unit,
    onBackClicked: () -> Unit,
) {
    // This Material3 scroll behavior is experimental, which is why the file-wide OptIn on
    // ExperimentalMaterial3Api is needed.
    val scrollBehavior = pinnedScrollBehavior()
    // The content Box applies paddingValues so the panels start below the top bar instead of
    // underneath it.
    Scaffold(topBar = {
        TopAppBar(
            scrollBehavior = scrollBehavior,
            titleString = stringResource(R.string.turn_by_turn_summary_title),
            navigationIcon = onBackClicked
        )
    }) { paddingValues ->
        Box(modifier = Modifier.fillMaxSize().padding(paddingValues)) {
            // The weighted empty Box takes all height left over by the panels, so the details
            // panel, gap and button panel stack at the bottom of the screen.
            Column(
                modifier = Modifier.background(ThemeProvider.colors().background.value).fillMaxSize()
            ) {
                // Empty area that pushes the summary panel to the bottom
                Box(modifier = Modifier.weight(1f)) {}
                Column(
                    modifier = Modifier.background(Color.White).fillMaxWidth()
                        .padding(start = 20.dp, top = 20.dp, end = 20.dp, bottom = 48.dp)
                ) {
                    Text(
                        modifier = Modifier,
                        text =(stringResource(R.string.turn_by_turn_summary_trace_details)),
                        color = ThemeProvider.colors().titleColor(),
                        style = ThemeProvider.typography().titleStyle.value,
                    )
                    Text(
                        modifier = Modifier.padding(top = 20.dp),
                        text = ("Destination"),
                        color = ThemeProvider.colors().titleColor(),
                        style = ThemeProvider.typography().subtitleStyle(),
                    )
                    // The whole row is the tap target, covering both the address and the edit
                    // icon, and it forwards to onEditClicked.
                    Row(modifier = Modifier.clickable { onEditClicked.invoke() }) {
                        // weight(1f) gives the address all width not taken by the icon. A long
                        // address therefore wraps instead of pushing the icon out of the row.
                        Text(
                            modifier = Modifier.padding(top = 4.dp, end = 8.dp).weight(1f),
                            text = (placeLocation?.address ?: ""),
                            color = ThemeProvider.colors().contentColor(),
                            style = ThemeProvider.typography().bodyStyle.value,
                        )
                        Icon(
                            painter = painterResource(id = R.drawable.ic_edit_address_24),
                            contentDescription = "",
                            modifier = Modifier.alignByBaseline()
                        )
                    }
                    // The three equally weighted spacers share the leftover width. This leaves
                    // equal gaps at both edges and between the duration and distance columns.
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(top = 24.dp),
                        horizontalArrangement = Arrangement.SpaceEvenly,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Spacer(Modifier.weight(1f))
                        Column(horizontalAlignment = Alignment.CenterHorizontally) {
                            Text(
                                modifier = Modifier,
                                text = stringResource(R.string.turn_by_turn_summary_estimated_duration),
                                color = ThemeProvider.colors().titleColor(),
                                style = ThemeProvider.typography().captionStyle(),
                            )
                            Row(modifier = Modifier.padding(top = 4.dp)) {
                                // The timer icon is tinted with the theme's contentColor, so it
                                // follows theme changes like the value text beside it.
                                Icon(
                                    painter = painterResource(id = R.drawable.ic_timer_16),
                                    contentDescription = "",
                                    modifier = Modifier.alignByBaseline(),
                                    tint = ThemeProvider.colors().contentColor()
                                )
                                Text(
                                    text = duration,
                                    color = ThemeProvider.colors().contentColor(),
                                    style = ThemeProvider.typography().valueStyle(),
                                )
                            }
                        }
                        Spacer(Modifier.weight(1f))
                        Column(horizontalAlignment = Alignment.CenterHorizontally) {
                            Text(
                                modifier = Modifier,
                                text = stringResource(R.string.turn_by_turn_summary_distance),
                                color = ThemeProvider.colors().titleColor(),
                                style = ThemeProvider.typography().captionStyle(),
                            )
                            Row(modifier = Modifier.padding(top = 4.dp)) {
                                // Unlike the timer icon, this tint is a fixed gray and does not
                                // change with the theme.
                                Icon(
                                    painter = painterResource(id = R.drawable.ic_distance_16),
                                    contentDescription = "",
                                    modifier = Modifier.alignByBaseline(),
                                    tint = Color.Gray
                                )
                                Text(
                                    text = distance,
                                    color = ThemeProvider.colors().contentColor(),
                                    style = ThemeProvider.typography().valueStyle(),
                                )
                            }
                        }
                        Spacer(Modifier.weight(1f))
                    }
                }
                // The 8dp gap lets the themed background show between the two white panels.
                Spacer(Modifier.height(8.dp))
                Box(
                    modifier = Modifier.background(Color.White).fillMaxWidth()
                        .padding(start = 24.dp, top = 16.dp, end = 24.dp, bottom = 24.dp),
                    contentAlignment = Alignment.BottomCenter
                ) {
                    // The label comes from a string resource and is uppercased at runtime, so the
                    // resource may be stored in any case.
                    SportsButton(
                        modifier = Modifier.fillMaxWidth(),
                        buttonLabelText = stringResource(R.string.turn_by_turn_summary_cta).uppercase(),
                        buttonIcon = painterResource(R.drawable.ic_ride_24),
                        buttonIconPlacement = IconPlacement.END,
                        buttonShape = getSquaredCornerShape()
                    ) {}
                }
            }
        }
    }
}

@Composable
fun TurnByTurnScreen(
    tourViewModel: TourLiveDisplayViewModel,
    itineraryViewModel: ItineraryViewModel,
    onEditClicked: () -> Unit,
    onBackClicked: () -> Unit,
) {
    // collectAsState recomposes this function on each itineraryState emission. The values read
    // below are snapshots for the current composition.
    val state =
        itineraryViewModel.itineraryState.collectAsState()
    val lastPlaceSavedState = state.value.lastPlaceSavedState
    val distance = state.value.distance
    val duration = state.value.duration
    val isLoading = state.value.isLoading
    val context = LocalContext.current
    // LaunchedEffect(Unit) runs only when the screen enters composition, not when state changes. A
    // route is therefore requested only if both locations are known at that moment. The work is
    // launched in viewModelScope rather than the effect's own scope, so it is not cancelled when
    // the screen leaves composition. Re-entering composition launches it again.
    LaunchedEffect(Unit) {
        itineraryViewModel.viewModelScope.launch(itineraryViewModel.ioDispatcher) {
            PlaceSavedStateObserver(itineraryViewModel)()
        }
        // bikeLocation is a start-to-destination pair, or null when either the bike's live info or
        // the saved place is null.
        val bikeLocation = tourViewModel.bikeLiveInfoFlow.value?.let { currentLocation ->
            val placeLocation = itineraryViewModel.itineraryState.value.lastPlaceSavedState?.let {
                itineraryViewModel.itineraryState.value.lastPlaceSavedState
            }
            placeLocation?.let {
                // Point.fromLngLat takes longitude first. For example, a bike at longitude 13.4,
                // latitude 52.5 and a place at longitude 2.35, latitude 48.85 give the pair (13.4,
                // 52.5) to (2.35, 48.85). The bike coordinates come from accessor calls, while the
                // place's come from properties.
                Point.fromLngLat(currentLocation.longitude(), currentLocation.latitude()) to
                        Point.fromLngLat(it.longitude, placeLocation.latitude)
            }
        }
        // Without both points no RouteFetch is started, and the state keeps whatever distance,
        // duration and loading values it already had.
        if(bikeLocation != null) {
            itineraryViewModel.viewModelScope.launch(itineraryViewModel.ioDispatcher) {
                // RouteFetch is built with the view model, both points and the composition's
                // context, then invoked on ioDispatcher.
                RouteFetch(
                    itineraryViewModel,
                    bikeLocation.first,
                    bikeLocation.second,
                    context
                )()
            }
        }
    }
    // The spinner replaces the whole Scaffold, so no top bar or back button is shown while
    // loading.
    if (isLoading) {
        Box(
            modifier = Modifier.fillMaxSize()
        ) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        }
    } else {
        // This receives the snapshot values read above, so the summary refreshes whenever
        // itineraryState emits.
        TurnByTurnSummary(
            placeLocation = lastPlaceSavedState,
            distance = distance,
            duration = duration,
            onEditClicked = onEditClicked,
            onBackClicked = onBackClicked,
        )
    }
}
