/*
 * Runs an autocomplete geocoding query and replaces the suggestion list in itinerary state when a
 * successful response carries features. Any exception is logged and leaves state untouched.
 */
package com.torrodex.coach.sportstrackingdata.livedisplay

import android.content.Context
import com.torrodex.ebike.R
import com.torrodex.ebike.ui.liveDisplayv2.ItineraryViewModel
import com.mapbox.api.geocoding.v5.MapboxGeocoding
import com.mapbox.geojson.Point

class SuggestionSearch(
    private val context: Context,
    private val query: String,
    private val viewModel: ItineraryViewModel,
    private val proximity: Point?
) {
    suspend operator fun invoke() {
        try {

            // Proximity is added only when one is given, which biases results toward that point;
            // without it the query has no location bias.
            val geocoding = MapboxGeocoding.builder()
                .accessToken(context.getString(R.string.mapbox_access_token))
                .query(query )
                .apply { proximity?.let { proximity(it) } }
                .autocomplete(true)
                .build()

            // executeCall runs the request synchronously, so it blocks the calling coroutine's
            // thread until the response arrives.
            val response = geocoding.executeCall()

            if (response.isSuccessful) {
                val results = response.body()?.features()
                // A failed HTTP status or a missing body keeps the previous suggestions, but an
                // empty feature list still replaces them.
                if (results != null) {
                    viewModel.itineraryState.value =
                        viewModel.itineraryState.value.copy(suggestion = results)
                }
            }

        } catch (e: Exception) {
            viewModel.logNonFatalExceptionUseCase(Throwable("No internet connexion"))
        }
    }
}
