/*
 * Builds the tour live display's navigation graph from five string routes, starting on the map
 * screen. tourNavHost maps each route to its screen and passes the shared view models and click
 * callbacks through unchanged. TourNavGraph renames the activity's button callbacks onto
 * tourNavHost's parameters. Screens are switched by navigating the given controller to one of
 * these exact route strings.
 */
package com.torrodex.coach.sportstrackingdata.tournavigation

import androidx.compose.runtime.Composable
import com.torrodex.coach.sportstrackingdata.place.PlaceLocation
import com.torrodex.coach.sportstrackingdata.livedisplay2.LiveDisplayScreen
import com.torrodex.coach.sportstrackingdata.livedisplay3.LiveDisplayViewModelScreen
import com.torrodex.coach.sportstrackingdata.livedisplay3.PlaceSearchScreen
import com.torrodex.coach.sportstrackingdata.livedisplay3.TurnByTurnScreen
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import com.torrodex.ebike.ui.liveDisplayv2.ItineraryViewModel
import com.torrodex.ebike.ui.liveDisplayv2.TourLiveDisplayViewModel

/**
 * The caller supplies both view models instead of each destination creating its own, so every
 * screen works on the same instances and their state persists when switching routes. The host only
 * forwards callbacks and never navigates by itself.
 */
@Composable
fun tourNavHost(
    navController: NavHostController,
    tourViewModel: TourLiveDisplayViewModel,
    itineraryViewModel: ItineraryViewModel,
    onInfoLiveDisplayClicked: () -> Unit,
    onMapLiveDisplayClicked: () -> Unit,
    onFinishRideClicked: () -> Unit,
    onResumeRideClicked: () -> Unit,
    onDeleteRideClicked: () -> Unit,
    onPauseRideClicked: () -> Unit,
    onReconnectClicked: () -> Unit,
    onSearchClicked: () -> Unit,
    onPlaceClicked: (PlaceLocation) -> Unit,
    onEditClicked: () -> Unit,
    onBackClicked: () -> Unit
) {
    // The start route must be one of the routes registered in this builder.
    NavHost(navController, startDestination = "map_screen") {
        composable("map_screen") {
            // These arguments are positional and all but one callback share the type () -> Unit.
            // Their order must therefore follow the screen's own parameter list, because a swap
            // still compiles but wires a button to the wrong action.
            LiveDisplayViewModelScreen(
                tourViewModel,
                onInfoLiveDisplayClicked,
                onFinishRideClicked,
                onResumeRideClicked,
                onPauseRideClicked,
                onDeleteRideClicked,
                onReconnectClicked,
                onSearchClicked
            )
        }
        composable("info_screen") {
            // In place of the info and search callbacks, this screen gets the map callback so it
            // can lead back to the map route.
            LiveDisplayScreen(
                tourViewModel,
                onMapLiveDisplayClicked,
                onFinishRideClicked,
                onResumeRideClicked,
                onPauseRideClicked,
                onDeleteRideClicked,
                onReconnectClicked
            )
        }
        // Reuses the holder's lambda instead of an inline block, and the back stack entry it is
        // given goes unused.
        composable("synchro_screen", content = SynchroScreenHolder.synchroScreen)
        // The search and itinerary details routes are the only ones given itineraryViewModel, and
        // both share onBackClicked.
        composable("search_screen") {
            PlaceSearchScreen(tourViewModel, itineraryViewModel, onPlaceClicked, onBackClicked)
        }
        composable("itinerary_details_screen") {
            TurnByTurnScreen(tourViewModel, itineraryViewModel, onEditClicked, onBackClicked)
        }
    }
}

/**
 * The tour live display's navigation as the activity calls it: each callback is named after the
 * button that triggers it and is passed to [tourNavHost] in the same order.
 */
@Composable
fun TourNavGraph(
    navController: NavHostController,
    tourViewModel: TourLiveDisplayViewModel,
    itineraryViewModel: ItineraryViewModel,
    onInfoButtonClicked: () -> Unit,
    onMapButtonClicked: () -> Unit,
    onBluetoothButtonClicked: () -> Unit,
    onPauseButtonClicked: () -> Unit,
    onFlagRideButtonClicked: () -> Unit,
    onPauseRideButtonClicked: () -> Unit,
    onConnectionNotificationButtonClicked: () -> Unit,
    onSearchButtonClicked: () -> Unit,
    onPlaceClicked: (PlaceLocation) -> Unit,
    onCloseButtonClicked: () -> Unit,
    onBackButtonClicked: () -> Unit,
) = tourNavHost(
    navController = navController,
    tourViewModel = tourViewModel,
    itineraryViewModel = itineraryViewModel,
    onInfoLiveDisplayClicked = onInfoButtonClicked,
    onMapLiveDisplayClicked = onMapButtonClicked,
    onFinishRideClicked = onBluetoothButtonClicked,
    onResumeRideClicked = onPauseButtonClicked,
    onDeleteRideClicked = onFlagRideButtonClicked,
    onPauseRideClicked = onPauseRideButtonClicked,
    onReconnectClicked = onConnectionNotificationButtonClicked,
    onSearchClicked = onSearchButtonClicked,
    onPlaceClicked = onPlaceClicked,
    onEditClicked = onCloseButtonClicked,
    onBackClicked = onBackButtonClicked,
)
