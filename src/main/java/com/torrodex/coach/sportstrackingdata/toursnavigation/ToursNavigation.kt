/*
 * Builds the tours navigation graph as a NavHost with a single route, "main", which is also the
 * start destination and shows ToursScreen with the view model and five action callbacks. The
 * object puts a member in front of the top-level function so the fragment can use its own
 * parameter names, and it forwards every argument in order.
 */
package com.torrodex.coach.sportstrackingdata.toursnavigation

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import com.torrodex.coach.sportstrackingdata.tour.Tour
import com.torrodex.coach.sportstrackingdata.tours.ToursScreen
import com.torrodex.ride.tour.mainTour.ToursViewModel

@Composable
fun NavigateToTours(
    navController: NavHostController,
    viewModel: ToursViewModel,
    onGPXFileSelected: (Uri, String) -> Unit,
    onTourDetailSelected: (Tour) -> Unit,
    onTourRenameTourClicked: (Tour, String) -> Unit,
    onTourDeleteTourClicked: (Tour) -> Unit,
    onNavigateTourClicked: (Tour) -> Unit,
) {
    // The graph uses the caller's controller, and "main" is the only destination registered here.
    NavHost(
        navController = navController,
        startDestination = "main",
    ) {
        composable(route = "main") {
            // Arguments are passed by position, so their order must match ToursScreen's parameter
            // list.
            ToursScreen(
                viewModel,
                onGPXFileSelected,
                onTourDetailSelected,
                onTourRenameTourClicked,
                onTourDeleteTourClicked,
                onNavigateTourClicked
            )
        }
    }
}

/**
 * Tours navigation entry used by the tours fragment: the same graph, with the fragment's callback
 * names.
 */
object ToursNavigation {
    /**
     * The call is fully qualified because this member has the same name and parameter types; an
     * unqualified call would resolve to the member itself and recurse. toNewTour maps to
     * onGPXFileSelected and playTour to onNavigateTourClicked, so swapping two lambdas of the same
     * type would compile but route clicks wrongly.
     */
    @Composable
    fun NavigateToTours(
        navController: NavHostController,
        viewModel: ToursViewModel,
        toNewTour: (Uri, String) -> Unit,
        toTourDetails: (Tour) -> Unit,
        editTour: (Tour, String) -> Unit,
        removeTour: (Tour) -> Unit,
        playTour: (Tour) -> Unit,
    ) = com.torrodex.coach.sportstrackingdata.toursnavigation.NavigateToTours(
        navController, viewModel, toNewTour, toTourDetails, editTour, removeTour, playTour
    )
}
