/*
 * Shows a place search screen: PlaceSearchScreen collects the itinerary state and a point from its
 * two view models and hands them, with the view model's fetchAddressSuggestions, to
 * SuggestionsContent. SuggestionsContent keeps the typed text as local state and gives the top bar
 * that text plus an AddressChangedReference built from the fetch function, context, point and text
 * state. Below the bar it lists geocoding suggestions while both the suggestion list and the text
 * are non-empty, and the saved places otherwise. Tapping any row calls onPlaceClicked with a
 * PlaceLocation, through PlaceQueryAction for suggestions and PlaceClickAction for saved places.
 */
package com.torrodex.coach.sportstrackingdata.livedisplay3

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.torrodex.coach.sportstrackingdata.appbar.AddressTopBar as SearchAppBar
import com.torrodex.coach.sportstrackingdata.place.PlaceLocation
import com.torrodex.coach.sportstrackingdata.livedisplay.ItineraryState
import com.torrodex.ebike.ui.liveDisplayv2.ItineraryViewModel
import com.torrodex.ebike.ui.liveDisplayv2.TourLiveDisplayViewModel
import com.mapbox.api.geocoding.v5.models.CarmenFeature
import com.mapbox.geojson.Point

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SuggestionsContent(
    suggestionUiState: List<CarmenFeature>,
    getPlaceLocation: List<PlaceLocation>,
    point:State<Point?>,
    fetchAddressSuggestions: (Context, String, Point?) -> Unit,
    onPlaceClicked: (PlaceLocation) -> Unit,
    onBackClicked: () -> Unit,
) {

    val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior()
    // Remembered across recompositions and starting empty, so the first frame always shows the
    // saved places.
    val text = remember { mutableStateOf("") }
    val context = LocalContext.current
    // Built anew on every recomposition, but it holds the remembered text state object rather than
    // its current string.
    val updateText = AddressChangedReference(fetchAddressSuggestions, context, point, text)

    Scaffold(
        topBar = {
            SearchAppBar(
                onBackClicked,
                text.value,
                updateText,
                scrollBehavior,
            )
        },
    ) {
        Box(
            modifier = Modifier
                .background(MaterialTheme.colorScheme.background)
                .fillMaxSize()
                .padding(it)
        ) {
            Column(
                modifier = Modifier
                    .background(Color.White),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Both checks matter: if the user clears the text while old suggestions remain,
                // the saved places come back instead of stale results.
                if (suggestionUiState.isNotEmpty() && text.value.isNotEmpty()) {
                    suggestionUiState.forEach { feature ->
                        val address = feature.placeName() ?: ""

                        // The center is only used when it holds exactly two coordinates
                        val point = feature.center()?.coordinates()?.takeIf { it.size == 2 }
                            ?.let { Point.fromLngLat(it[0], it[1]) }
                        // Point.fromLngLat takes longitude first, so a center of [13.4, 52.5]
                        // gives latitude 52.5; a missing or wrongly sized center gives 0.0.
                        val latitude = point?.latitude() ?: 0.0
                            // The same point is derived again here to read the longitude, 13.4 in
                            // the example above, again falling back to 0.0.
                            val point2 = feature.center()?.coordinates()?.takeIf { it.size == 2 }
                            ?.let { Point.fromLngLat(it[0], it[1]) }
                        val longitude =  point2?.longitude() ?: 0.0

                        // remember inside forEach is tied to the row's position, so the keys make
                        // a row get a new action when its address or coordinates change.
                        val placeQueryAction = remember(onPlaceClicked, address, latitude, longitude) {
                            PlaceQueryAction(onPlaceClicked, address, latitude, longitude)
                        }
                        Text(
                            text = address,
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable(onClick = placeQueryAction)
                                .padding(16.dp)
                        )
                    }
                } else {
                    // Unlike the suggestion rows, these actions are not remembered and are rebuilt
                    // on each recomposition.
                    getPlaceLocation.forEach { it1 ->
                        Text(
                            text = it1.address,
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable(onClick = PlaceClickAction(onPlaceClicked,it1))
                                .padding(16.dp)
                        )
                    }
                }
            }
        }
    }
}

@Composable
fun PlaceSearchScreen(
    tourViewModel: TourLiveDisplayViewModel,
    itineraryViewModel:ItineraryViewModel,
    onPlaceClicked: (PlaceLocation) -> Unit,
    onBackClicked: () -> Unit
) {

    // Delegated collection recomposes this screen whenever the itinerary state flow emits a new
    // value.
    val itineraryState: ItineraryState by itineraryViewModel.itineraryState.collectAsState()
    val suggestionUiState = itineraryState.suggestion
    val placeLocations = itineraryState.placeSavedState

    // Passed on as the State object itself, so its current value is read where it is used rather
    // than here.
    val point = tourViewModel.bikeLiveInfoFlow.collectAsState()

    SuggestionsContent(
        suggestionUiState = suggestionUiState,
        getPlaceLocation = placeLocations,
        point = point,
        fetchAddressSuggestions = itineraryViewModel::fetchAddressSuggestions,
        onPlaceClicked = onPlaceClicked,
        onBackClicked = onBackClicked
    )
}
