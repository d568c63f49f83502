/*
 * Supplies the activity's Compose content as an object whose invoke renders TourNavGraph with
 * callbacks bound to that activity. Each button callback either navigates the activity's
 * navController by route name or forwards a ride command to tourViewModel. Choosing a place also
 * stores it in the itinerary view model before navigating.
 */
package com.torrodex.ebike.ui.liveDisplayv2

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.widget.Toast
import androidx.compose.runtime.Composable
import com.torrodex.coach.sportstrackingdata.tournavigation.TourNavGraph
import com.torrodex.ebike.R

class ScreenContentLambda(private val activity: TourLiveDisplayActivity) : @Composable () -> Unit {
  @Composable
  override fun invoke() {
    TourNavGraph(
      navController = activity.navController,
      tourViewModel = activity.tourViewModel,
      itineraryViewModel = activity.itineraryViewModelDelegate.value,
      onInfoButtonClicked = {
        activity.navController.navigate("info_screen")
      },
      onMapButtonClicked = {
          activity.navController.navigate("map_screen")},
      onBluetoothButtonClicked = { activity.navController.navigate("synchro_screen")
        activity.tourViewModel.saveLastValue() },
      onPauseButtonClicked = {activity.tourViewModel.resumeRide()},
      onFlagRideButtonClicked = { activity.tourViewModel.finishRide() },
      onPauseRideButtonClicked = { activity.tourViewModel.pauseRide() },
      onConnectionNotificationButtonClicked = { activity.tourViewModel.startBikeConnection() },
      onSearchButtonClicked = { activity.navController.navigate("search_screen") },
      onPlaceClicked = { place ->
        activity.itineraryViewModelDelegate.value.savePlace(place)
        val connectivityManager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val isConnected = connectivityManager.activeNetwork?.let { network ->
          connectivityManager.getNetworkCapabilities(network)?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        } ?: false
        if (isConnected) {
          // Itinerary details open only when the active network reports internet capability; a
          // missing network or missing capabilities counts as offline.
          activity.navController.navigate("itinerary_details_screen")
        } else {
            Toast.makeText(activity, R.string.common_no_internat_try_again, Toast.LENGTH_SHORT).show()
        }
      },
      onCloseButtonClicked = {
         activity.navController.popBackStack()
      },
      onBackButtonClicked = {
        if (!activity.navController.popBackStack()) {
          // popBackStack returns false when nothing was popped, so back at the graph's root closes
          // the activity.
          activity.finish()
        }
      }
    )
  }
}
