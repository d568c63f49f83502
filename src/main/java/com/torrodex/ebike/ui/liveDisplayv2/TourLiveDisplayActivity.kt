/*
 * Hosts the live tour display: onCreate reads the selected Tour from the intent, starts three
 * long-running coroutines, and then sets Compose content with a navigation controller and theme.
 * The finish observer runs in the activity's lifecycleScope, the ride-name initialiser in the tour
 * view model's scope, and the suggestions observer in the itinerary view model's scope on its IO
 * dispatcher. Screen content is handed the activity itself and reads the view models and
 * navController through public properties.
 */
package com.torrodex.ebike.ui.liveDisplayv2

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.torrodex.coach.sportstrackingdata.livedisplay.FinishObserver
import com.torrodex.coach.sportstrackingdata.livedisplay.LiveDisplayBaseActivity
import com.torrodex.coach.sportstrackingdata.livedisplay.SuggestionsObserver
import com.torrodex.coach.sportstrackingdata.theme.ThemeProvider
import com.torrodex.coach.sportstrackingdata.tour.Tour
import kotlinx.coroutines.launch

class TourLiveDisplayActivity : LiveDisplayBaseActivity() {
    /**
     * Created lazily by viewModels() on first access and kept across configuration changes; public
     * so code given the activity can use it.
     */
    val tourViewModel: TourLiveDisplayViewModel by viewModels()

    private val itineraryViewModel: ItineraryViewModel by viewModels()
    private var selectedTour: Tour? = null

    /**
     * Null until the first composition, so navController throws before then; rememberNavController
     * returns the same controller on recomposition, so reassignment keeps one instance.
     */
    private var contentHolder: NavHostController? = null

    /** The itinerary view model, for the screen content that needs it after creation. */
    val itineraryViewModelDelegate: Lazy<ItineraryViewModel> = lazy { itineraryViewModel }

    /** The navigation of the screens, set once setContent has composed. */
    val navController: NavHostController get() = contentHolder!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (intent.extras != null) {
            // Stays null if no Tour is stored under this key.
            this.selectedTour = intent.getParcelableExtra<Tour>("SELECTED_TOUR")
        }

        lifecycleScope.launch { FinishObserver(this@TourLiveDisplayActivity)(this) }
        // Launched in the view model's scope, so it is not cancelled when the activity is
        // recreated, and each onCreate starts another run.
        tourViewModel.viewModelScope.launch {
            RideNameInitializer(
                this@TourLiveDisplayActivity.selectedTour,
                tourViewModel,
                baseContext
            ).initialise()
        }
        itineraryViewModel.viewModelScope.launch(itineraryViewModel.ioDispatcher) {
            SuggestionsObserver(
                itineraryViewModel
            )()
        }

        setContent {
            contentHolder = rememberNavController()
            ThemeProvider.provideTheme(false) {
                ScreenContentLambda(
                    activity = this@TourLiveDisplayActivity,
                )()
            }

        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
