/*
 * Hosts the tour detail Compose screen inside a Fragment and links its user actions to the shared
 * view model and to the host's navigation listener. onCreate takes the listener from the context
 * and reads the GPX Uri, name and selected tour from the arguments. onCreateView then builds the
 * screen and starts exportTour with those values. Renaming runs in viewModelScope through
 * UpdateTourLambda, while back, delete, error dismissal and edit go to the listener.
 */
package com.torrodex.coach.sportstrackingdata.tourdetail

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.compose.rememberNavController
import com.torrodex.coach.sportstrackingdata.theme.ThemeProvider
import com.torrodex.coach.sportstrackingdata.tour.TourNavigationListener
import com.torrodex.coach.sportstrackingdata.tour.Tour
import com.torrodex.ride.tour.detail.TourDetailViewModel
import kotlinx.coroutines.launch

class TourDetailFragment : Fragment() {

    /**
     * Scoped to the activity, so this fragment shares the same instance and its state with the
     * activity, and both survive recreation of the fragment.
     */
    val viewModel: TourDetailViewModel by activityViewModels()

    private var gpxUri: Uri? = null
    private var gpxName: String? = null

    private var selectedTour: Tour? = null

    lateinit var tourNavigationListener: TourNavigationListener

    override fun onCreate(savedInstanceState: Bundle?) {
        // The host activity handles the tour navigation
        tourNavigationListener = context as TourNavigationListener
        super.onCreate(savedInstanceState)
        // Without arguments all three values stay null and are passed to exportTour as null.
        arguments?.let {
            gpxUri = it.getParcelable(URI_GPX_FILE)
            gpxName = it.getString(NAME_GPX_FILE)
            selectedTour = it.getParcelable(SELECTED_TOUR)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = ComposeView(requireContext()).apply {
            setContent {
                rememberNavController()
                ThemeProvider.provideTheme {
                    TourDetailScreen(
                        viewModel = viewModel,
                        onBackClicked = TourNavigationCallback(this@TourDetailFragment),
                        onSaveGpxTourClicked = TourSnapshotCallback(this@TourDetailFragment, this@apply),
                        onTourRenameTourClicked = { tour: Tour, name: String, bitmap: Bitmap? ->
                            val applicationContext = this@apply.context.applicationContext
                            viewModel.viewModelScope.launch {
                                // Runs in viewModelScope with the application context, so the
                                // rename still finishes if the view is destroyed first.
                                UpdateTourLambda(bitmap, applicationContext, tour, viewModel, name)()
                            }
                        },
                        onTourDeleteTourClicked = { tour: Tour ->
                            viewModel.saveTour(tour)
                            tourNavigationListener.closeTourDetail()
                        },
                        onDismissErrorDialogClicked = {
                            tourNavigationListener.closeTourDetail()
                        },
                        onNavigateTourClicked = { tour: Tour -> tourNavigationListener.editTour(tour) }
                    )
                }
            }
            // Starts each time a view is created, so coming back to this fragment from the back
            // stack runs exportTour again.
            viewModel.viewModelScope.launch {
                viewModel.exportTour(gpxUri, selectedTour, gpxName, this@TourDetailFragment.context)
            }
        }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Also fires when the fragment only moves to the back stack, not just on final removal.
        tourNavigationListener.onTourDetailDestroyed()
    }

    companion object {
        const val URI_GPX_FILE = "URI_GPX_FILE"
        const val NAME_GPX_FILE = "NAME_GPX_FILE"
        const val SELECTED_TOUR = "SELECTED_TOUR"
    }
}
