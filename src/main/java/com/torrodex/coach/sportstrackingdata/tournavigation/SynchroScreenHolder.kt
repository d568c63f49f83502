package com.torrodex.coach.sportstrackingdata.tournavigation

import androidx.compose.runtime.Composable
import com.torrodex.coach.sportstrackingdata.liveloading.Content
import androidx.navigation.NavBackStackEntry
import androidx.compose.animation.AnimatedContentScope

object SynchroScreenHolder {
    // content of the synchro screen destination, shared since it captures nothing
    val synchroScreen: (@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit) = { Content() }
}
