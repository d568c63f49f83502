/*
 * Hosts the tours UI as a Compose screen inside a fragment and shares one ToursViewModel with its
 * activity. onCreate binds the host as the navigation listener, then asks the view model to start
 * and load tours. onCreateView then builds the composition. Opening, creating and playing a tour
 * go to the listener, while renaming and deleting go to the view model.
 */
package com.torrodex.coach.sportstrackingdata.tours

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.torrodex.coach.sportstrackingdata.toursnavigation.ToursNavigation
import com.torrodex.coach.sportstrackingdata.theme.ThemeProvider
import com.torrodex.ride.tour.ToursNavigationListener
import com.torrodex.ride.tour.mainTour.ToursViewModel

class ToursFragment : Fragment() {

    /**
     * Scoped to the activity, so every fragment of that activity that uses activityViewModels gets
     * this same instance and its loaded tours.
     */
    private val viewModel: ToursViewModel by activityViewModels()

    lateinit var tourNavigationListener: ToursNavigationListener
    lateinit var navController: NavHostController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The hosting context must implement ToursNavigationListener, or this cast throws before
        // the view model is started.
        tourNavigationListener = context as ToursNavigationListener
        viewModel.start()
        viewModel.loadTours()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // navController is assigned only once this content composes, so reading it any
                // earlier throws for an uninitialized lateinit property.
                navController = rememberNavController()
                ThemeProvider.provideTheme {
                    ToursNavigation.NavigateToTours(
                        navController = navController,
                        viewModel = viewModel,
                        toNewTour = { uri, tourId ->
                            tourNavigationListener.openTour(uri, tourId)
                        },
                        toTourDetails = {tour ->
                            tourNavigationListener.openTour(tour = tour)
                        },
                        editTour = { tour, name ->
                            viewModel.renameTour(tour, name)
                        },
                        removeTour = { tour ->
                            viewModel.deleteTour(tour)
                        },
                        playTour = { tour ->
                            tourNavigationListener.startTour(tour)
                        }
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }
}
