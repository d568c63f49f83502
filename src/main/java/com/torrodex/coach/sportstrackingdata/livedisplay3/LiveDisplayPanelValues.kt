package com.torrodex.coach.sportstrackingdata.livedisplay3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.torrodex.coach.sportstrackingdata.bottomsheet.SheetStateHolder
import com.torrodex.coach.sportstrackingdata.livedisplay.showPauseControls
import com.torrodex.coach.sportstrackingdata.tour.Tour
import com.torrodex.ebike.ui.liveDisplayv2.LabelItem
import com.torrodex.ebike.ui.liveDisplayv2.LiveDisplayState

// The map panel shows the live tiles on three pager pages: the route (distance, moving time, time
// of day), the performance (speed, average speed, assistance) and the limits (battery, autonomy).

val LiveDisplayState.firstRouteValue: LabelItem? get() = distance
/**
 * Every tile getter passes the state's value through, so a missing value stays null for its tile.
 */
val LiveDisplayState.secondRouteValue: LabelItem? get() = movingTime
val LiveDisplayState.thirdRouteValue: LabelItem? get() = timeOfTheDay

val LiveDisplayState.firstPerformanceValue: LabelItem? get() = speed
val LiveDisplayState.secondPerformanceValue: LabelItem? get() = avgSpeed
val LiveDisplayState.thirdPerformanceValue: LabelItem? get() = assistance

/**
 * The limits page has two tiles, so there is no third limit value.
 */
val LiveDisplayState.firstLimitValue: LabelItem? get() = batteryStatus
val LiveDisplayState.secondLimitValue: LabelItem? get() = autonomy

/** The tour being ridden, whose points the map draws. */
val LiveDisplayState.route: Tour? get() = tour

val LiveDisplayState.isAutoPaused: Boolean get() = isInAutoPause

/** Whether the sheet is shown; setting it opens or closes the sheet. */
val SheetStateHolder.isVisible: MutableState<Boolean> get() = showBottomSheet

/** The pause sheet's finish, continue and delete actions. */
@Composable
fun PauseSheetControls(onFinish: () -> Unit, onResume: () -> Unit, onDelete: () -> Unit) =
    showPauseControls(
        onFinishRideClicked = onFinish,
        onContinueRideClicked = onResume,
        onDeleteRideClicked = onDelete,
    )
