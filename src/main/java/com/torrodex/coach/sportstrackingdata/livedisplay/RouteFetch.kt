/*
 * Requests the distance and duration between two points and writes them into itinerary state, with
 * isLoading raised during the request. Coordinates go out as longitude and latitude pairs, and the
 * Mapbox token is read from string resources.
 */
package com.torrodex.coach.sportstrackingdata.livedisplay

import android.content.Context
import com.torrodex.ebike.R
import com.torrodex.ebike.ui.liveDisplayv2.ItineraryViewModel
import com.mapbox.geojson.Point

class RouteFetch(
    private val viewModel: ItineraryViewModel,
    private val start: Point,
    private val end: Point,
    private val context: Context
) {

    suspend operator fun invoke() {
        try {
            // Set before the request starts, so observers can show progress while execute runs.
            viewModel.itineraryState.value =
                viewModel.itineraryState.value.copy(isLoading = true)
            val result = viewModel.getDistanceAndDurationUseCase
                .execute(
                    startLongitude = start.longitude(),
                    startLatitude = start.latitude(),
                    endLongitude = end.longitude(),
                    endLatitude = end.latitude(),
                    accessToken = context.getString(R.string.mapbox_access_token)
                )
            // Loading is cleared here when execute returns. If it throws, the catch path clears
            // isLoading instead.
            viewModel.itineraryState.value =
                viewModel.itineraryState.value.copy(isLoading = false)
            // a missing route result is treated as an error
            if (result == null) {
                // Thrown so that the null case takes the same catch path as any other exception: a
                // message is logged and nothing more is written.
                throw NullPointerException()
            }
            // Only reached with a non-null result, so after any failure the previous distance and
            // duration stay in state.
            viewModel.itineraryState.value =
                viewModel.itineraryState.value.copy(distance = result.distance, duration = result.duration)

        } catch (e: Exception) {
            viewModel.itineraryState.value =
                viewModel.itineraryState.value.copy(isLoading = false)
            // Logs the same fixed message for every exception, including the null case thrown
            // above.
            viewModel.logNonFatalExceptionUseCase(Throwable("No internet connexion"))
        }
    }
}
