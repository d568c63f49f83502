package com.torrodex.coach.sportstrackingdata.tournavigation

import androidx.compose.runtime.Composable
import com.torrodex.coach.sportstrackingdata.liveloading.LiveLoadingScreen
import com.torrodex.coach.sportstrackingdata.r5.NavBackStackEntry

object SynchroScreenHolder {
    // content of the synchro screen destination, shared since it captures nothing
    val synchroScreen: (@Composable (NavBackStackEntry) -> Unit) = { LiveLoadingScreen.Content() }
}
