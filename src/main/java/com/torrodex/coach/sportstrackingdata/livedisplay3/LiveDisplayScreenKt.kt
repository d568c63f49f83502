/*
 * Shows a live ride screen: a map with the route and the rider's position, round action buttons, a
 * strip of live values and a pause sheet with finish, resume and delete.
 * LiveDisplayViewModelScreen collects the view model's state and passes it to
 * LiveDisplayRideScreen, which wraps LiveDisplayContent in a bottom sheet. LiveDisplayContent
 * picks a placeholder, reconnect controls or LiveDisplayPanel from the connection flags.
 * LiveDisplayPanel owns two flags that it passes into LiveMapContent and that map callbacks flip,
 * so map drags and the location button decide whether the camera follows the rider. Position
 * updates flow back up through onCurrentLocationChanged to the view model.
 */
package com.torrodex.coach.sportstrackingdata.livedisplay3

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.torrodex.ebike.ui.liveDisplayv2.TourLiveDisplayViewModel
import com.torrodex.ebike.ui.liveDisplayv2.LiveDisplayState
import com.torrodex.ebike.ui.liveDisplayv2.LabelItem
import com.torrodex.ebike.R
import com.mapbox.android.gestures.MoveGestureDetector
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.extension.compose.DisposableMapEffect
import com.mapbox.maps.extension.compose.MapboxMap
import com.mapbox.maps.plugin.gestures.OnMoveListener
import com.mapbox.maps.plugin.gestures.gestures
import com.mapbox.maps.plugin.locationcomponent.OnIndicatorPositionChangedListener
import com.mapbox.maps.plugin.locationcomponent.location
import com.torrodex.coach.sportstrackingdata.bottomsheet.ModalBottomSheet
import com.torrodex.coach.sportstrackingdata.bottomsheet.AlertDialog
import com.torrodex.coach.sportstrackingdata.bottomsheet.SheetStateHolder
import com.torrodex.coach.sportstrackingdata.bottomsheet.rememberSheetState
import com.torrodex.coach.sportstrackingdata.tour.GpxPoint
import androidx.compose.material.icons.filled.LocationOn
import com.torrodex.coach.sportstrackingdata.livedisplay3.PauseSheetControls as showPauseControls
import com.torrodex.coach.sportstrackingdata.shimmer.shimmer as loadingEffect
import com.torrodex.coach.sportstrackingdata.locationpermission.LocationPermissionScreen
import com.torrodex.coach.sportstrackingdata.theme.appColors
import com.torrodex.coach.sportstrackingdata.tours2.toPoints
import com.torrodex.coach.sportstrackingdata.ui2.RideControls
import com.torrodex.coach.sportstrackingdata.livedisplay3.showPagedItems as LiveValuesPanel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Registers an always-enabled back callback while this composable is in the composition, so every
 * back press goes to onBackPressed instead of the default handling. When no dispatcher owner is
 * present, nothing is registered and back behaves as usual.
 */
@Composable
fun BackHandler(onBackPressed: () -> Unit) {
    // Holding the latest lambda lets the callback below, registered once, call the newest
    // onBackPressed after recompositions without being registered again.
    val currentOnBackPressed by rememberUpdatedState(onBackPressed)

    val backDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher

    // Keyed on the dispatcher only, so the callback is replaced just when the dispatcher changes,
    // not when the lambda does.
    DisposableEffect(key1 = backDispatcher) {
        val backCallback =
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    currentOnBackPressed()
                }
            }
        backDispatcher?.addCallback(backCallback)

        onDispose {
            // Removing the callback on dispose stops a screen that has left the composition from
            // still taking back presses.
            backCallback.remove()
        }
    }
}

/**
 * Gray 100 dp placeholder with two shimmering bars, shown while the bike connection is lost.
 */
@Composable
fun LoadingPlaceholder() {
    Column(
        modifier =
            Modifier
                .height(100.dp)
                .fillMaxWidth()
                .padding(vertical = 4.dp)
                .background(Color.Gray),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Row(
            modifier =
                Modifier
                    .fillMaxSize()
                    .background(Color.Gray),
        ) {
            Column(
                modifier =
                    Modifier
                        .weight(1f)
                        .background(Color.Gray)
                        .padding(start = 8.dp),
            ) {
                // Padding comes before loadingEffect, so the shimmer covers only the inner 156 by
                // 8 dp of the 160 by 16 dp box.
                Box(
                    modifier =
                        Modifier
                            .width(160.dp)
                            .height(16.dp)
                            .padding(start = 4.dp, top = 8.dp)
                            .loadingEffect(),
                )
                Spacer(Modifier.height(8.dp))
                Box(
                    modifier =
                        Modifier
                            .width(160.dp)
                            .height(16.dp)
                            .padding(start = 4.dp, top = 8.dp)
                            .loadingEffect(),
                )
            }
        }
    }
}

/**
 * Chooses which body to show from the connection flags and forwards the matching callbacks
 * unchanged.
 */
@Composable
fun LiveDisplayContent(
    state: LiveDisplayState,
    onInfoLiveDisplayClicked: () -> Unit,
    scope: CoroutineScope,
    sheetState: SheetStateHolder,
    onPauseRideClicked: () -> Unit,
    onFinishRideClicked: () -> Unit,
    onReconnectClicked: () -> Unit,
    onDeleteRideClicked: () -> Unit,
    onSearchClicked: () -> Unit,
    onCurrentLocationChanged: (Point) -> Unit,
) {
    // The order matters: a lost connection is checked first, so it shows the placeholder even when
    // a connection is also in progress.
    when {
        state.isBikeConnectionLost -> {
            LoadingPlaceholder()
        }

        // Only a true value selects the controls; any other value falls through to the live panel.
        state.bikeConnectionInProgress == true -> {
            // The resume action of the controls is wired to reconnect here. Delete goes straight
            // to onDeleteRideClicked, without the confirmation dialog that the pause sheet uses.
            RideControls(
                state = state,
                onFinishRideClicked = onFinishRideClicked,
                onResumeRideClicked = onReconnectClicked,
                onDeleteRideClicked = onDeleteRideClicked,
            )
        }

        else -> {
            LiveDisplayPanel(
                state = state,
                onInfoLiveDisplayClicked = onInfoLiveDisplayClicked,
                scope = scope,
                sheetState = sheetState,
                onPauseRideClicked = onPauseRideClicked,
                onSearchClicked = onSearchClicked,
                onCurrentLocationChanged = onCurrentLocationChanged,
            )
        }
    }
}

/**
 * Hosts the live content inside a modal bottom sheet with pause controls, and guards deletion from
 * the sheet behind a confirmation dialog. The sheet opens either from a back press or from the
 * pause button in LiveDisplayPanel, and both set sheetState.isVisible.
 */
@Composable
fun LiveDisplayRideScreen(
    state: LiveDisplayState,
    onUpdateCurrentLocation: (Point) -> Unit,
    onInfoLiveDisplayClicked: () -> Unit,
    onFinishRideClicked: () -> Unit,
    onResumeRideClicked: () -> Unit,
    onPauseRideClicked: () -> Unit,
    onDeleteRideClicked: () -> Unit,
    onReconnectClicked: () -> Unit,
    onSearchClicked: () -> Unit,
) {
    val sheetState = rememberSheetState()
    val scope = rememberCoroutineScope()
    // Kept across recompositions, so the dialog stays open until the user confirms or cancels.
    var showDeleteConfirmation by remember { mutableStateOf(false) }

    // Back press opens the ride controls sheet instead of leaving the screen
    val onBackPressed by rememberUpdatedState<() -> Unit> {
        sheetState.isVisible.value = true
    }
    BackHandler(onBackPressed)

    // Finish leaves the sheet as it is. Resume hides the sheet before calling onResumeRideClicked.
    // Delete only raises the confirmation flag. Dismissing the sheet any other way counts as
    // resuming.
    ModalBottomSheet(
        sheetState = sheetState,
        content = {
            LiveDisplayContent(
                state = state,
                onInfoLiveDisplayClicked = onInfoLiveDisplayClicked,
                scope = scope,
                sheetState = sheetState,
                onPauseRideClicked = onPauseRideClicked,
                onFinishRideClicked = onFinishRideClicked,
                onReconnectClicked = onReconnectClicked,
                onDeleteRideClicked = onDeleteRideClicked,
                onSearchClicked = onSearchClicked,
                onCurrentLocationChanged = onUpdateCurrentLocation,
            )
        },
        sheetContent = {
            showPauseControls(
                onFinish = { onFinishRideClicked() },
                onResume = {
                    sheetState.isVisible.value = false
                    onResumeRideClicked()
                },
                onDelete = { showDeleteConfirmation = true },
            )
        },
        onDismissRequest = { onResumeRideClicked() },
    )

    // Confirming clears the flag first, so the dialog closes, and then deletes; cancelling only
    // clears the flag.
    if (showDeleteConfirmation) {
        AlertDialog(
            title = stringResource(R.string.ride_live_delete_confirmation_title),
            text = stringResource(R.string.ride_live_delete_confirmation_content),
            dismissText = stringResource(R.string.button_cancel),
            confirmText = stringResource(R.string.common_validate),
            isDestructive = true,
            onDismissRequest = { showDeleteConfirmation = false },
            onConfirm = {
                showDeleteConfirmation = false
                onDeleteRideClicked()
            },
        )
    }
}

/**
 * Connects the view model to the ride screen: each new value of distanceState recomposes the
 * screen, and location updates from the map go to updateCurrentLocation.
 */
@Composable
fun LiveDisplayViewModelScreen(
    viewModel: TourLiveDisplayViewModel,
    onInfoLiveDisplayClicked: () -> Unit,
    onFinishRideClicked: () -> Unit,
    onResumeRideClicked: () -> Unit,
    onPauseRideClicked: () -> Unit,
    onDeleteRideClicked: () -> Unit,
    onReconnectClicked: () -> Unit,
    onSearchClicked: () -> Unit,
) {
    val state by viewModel.distanceState.collectAsState()

    LiveDisplayRideScreen(
        state = state,
        onUpdateCurrentLocation = viewModel::updateCurrentLocation,
        onInfoLiveDisplayClicked = onInfoLiveDisplayClicked,
        onFinishRideClicked = onFinishRideClicked,
        onResumeRideClicked = onResumeRideClicked,
        onPauseRideClicked = onPauseRideClicked,
        onDeleteRideClicked = onDeleteRideClicked,
        onReconnectClicked = onReconnectClicked,
        onSearchClicked = onSearchClicked,
    )
}

/**
 * Shows the Mapbox map with the location puck, reports the rider's position and map drags to the
 * caller, and shows permission buttons while the permission query flag is set. When showRoute is
 * true, the camera follows each new position. When followLocation is false and the route has
 * points, the camera centers once on the first route point and then reports this through
 * onMapDrawen.
 */
@Composable
fun LiveMapContent(
    points: List<GpxPoint>?,
    showRoute: Boolean,
    followLocation: Boolean,
    onMapMoved: () -> Unit,
    onMapDrawen: () -> Unit,
    onCurrentLocationChanged: (Point) -> Unit,
) {
    val pointList = points.toPoints()
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val snackbarHostState = remember { SnackbarHostState() }
    // Starts at 1 and grows by one with each click on the retry button below. The value is passed
    // to LocationPermissionScreen and shown in the button label, for example "(1)" before any
    // click and "(3)" after two.
    var permissionRequestCount by remember { mutableStateOf(1) }
    var displayPermissionQuery by remember { mutableStateOf(false) }
    var displayWelcomeMessage by remember { mutableStateOf(false) }
    var currentPosition by remember { mutableStateOf<Point?>(null) }

    // onRequest closes any snackbar still showing and raises the permission query flag; onDismiss
    // lowers that flag and sets the welcome flag.
    LocationPermissionScreen(
        permissionRequestCount = permissionRequestCount,
        onRequest = {
            scope.launch {
                snackbarHostState.currentSnackbarData?.dismiss()
            }
            displayPermissionQuery = true
        },
        onDismiss = {
            displayPermissionQuery = false
            displayWelcomeMessage = true
        },
    )

    if (displayPermissionQuery) {
        Box(modifier = Modifier.fillMaxSize()) {
            Column(modifier = Modifier.align(Alignment.Center)) {
                Button(
                    onClick = {
                        permissionRequestCount += 1
                    },
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                ) {
                    Text(
                        text = "Request permission again ($permissionRequestCount)",
                    )
                }
                Button(
                    onClick = {
                        // Opens the system settings page of this app
                        val intent =
                            Intent(
                                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", context.packageName, null),
                            )
                        context.startActivity(intent)
                    },
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                ) {
                    Text(
                        stringResource(id = R.string.button_cancel),
                    )
                }
            }
        }
    }

    Icon(
        imageVector = Icons.Default.LocationOn,
        contentDescription = "",
        modifier = Modifier.size(24.dp),
    )

    MapboxMap(
        modifier = Modifier.fillMaxSize(),
    ) {
        // Keyed on both flags, so a change to either removes the old listeners and adds new ones
        // that capture the new values; the centering block below is also evaluated again.
        DisposableMapEffect(showRoute, followLocation) { mapView ->
            val positionListener =
                OnIndicatorPositionChangedListener { point ->
                    currentPosition = point
                    onCurrentLocationChanged(point)
                    // Recentering on every indicator update is what makes the camera follow the
                    // rider while showRoute is true.
                    if (showRoute) {
                        mapView.mapboxMap.setCamera(CameraOptions.Builder().center(point).build())
                    }
                }
            val moveListener =
                object : OnMoveListener {
                    // In LiveDisplayPanel this clears showMap, which restarts the effect with
                    // showRoute false. A drag therefore stops the camera from following until the
                    // location button sets the flag again.
                    override fun onMoveBegin(detector: MoveGestureDetector) {
                        onMapMoved()
                    }

                    // Returning false leaves the move event to the map, so the user's pan still
                    // happens.
                    override fun onMove(detector: MoveGestureDetector): Boolean = false

                    override fun onMoveEnd(detector: MoveGestureDetector) {
                    }
                }
            // The puck is off by default; the listener above gets positions only while it shows.
            mapView.location.updateSettings(PuckSettings)
            mapView.location.addOnIndicatorPositionChangedListener(positionListener)
            mapView.gestures.addOnMoveListener(moveListener)

            // Traced from LiveDisplayPanel: on the first run followLocation is false, so when the
            // route has points the camera jumps to the first one and onMapDrawen sets the flag to
            // true. The effect then reruns and skips this block, so the jump happens once. With an
            // empty pointList, onMapDrawen is never called and the flag stays false.
            if (!followLocation && pointList.isNotEmpty()) {
                mapView.mapboxMap.setCamera(CameraOptions.Builder().center(pointList.first()).build())
                onMapDrawen()
            }

            // Listeners are removed on every restart and when leaving the composition, so no stale
            // copy keeps reporting positions or drags.
            onDispose {
                mapView.location.removeOnIndicatorPositionChangedListener(positionListener)
                mapView.gestures.removeOnMoveListener(moveListener)
            }
        }
    }
}

/**
 * Lays out the map with round buttons down its top-right edge, an auto-pause overlay, and at the
 * bottom a pause button above the live values panel. It owns the two camera flags. showMap starts
 * true so the camera follows the rider; a map drag clears it and the location button sets it
 * again. showRouteOnly starts false and is set once the route start has been centered.
 */
@Composable
fun LiveDisplayPanel(
    state: LiveDisplayState,
    onInfoLiveDisplayClicked: () -> Unit,
    scope: CoroutineScope,
    sheetState: SheetStateHolder,
    onPauseRideClicked: () -> Unit,
    onSearchClicked: () -> Unit,
    onCurrentLocationChanged: (Point) -> Unit,
) {
    var showMap by remember { mutableStateOf(true) }
    var showRouteOnly by remember { mutableStateOf(false) }
    // The lists are rebuilt on each recomposition from the state's optional values, in first,
    // second, third order with nulls skipped. For example, if only the first and third route
    // values are set, the route list has two items. They hold at most three route, three
    // performance and two limit values.
    val routeValues: MutableList<LabelItem> = mutableListOf()
    val performanceValues: MutableList<LabelItem> = mutableListOf()
    val limitValues: MutableList<LabelItem> = mutableListOf()

    state.firstRouteValue?.let { routeValues.add(it) }
    state.secondRouteValue?.let { routeValues.add(it) }
    state.thirdRouteValue?.let { routeValues.add(it) }

    state.firstPerformanceValue?.let { performanceValues.add(it) }
    state.secondPerformanceValue?.let { performanceValues.add(it) }
    state.thirdPerformanceValue?.let { performanceValues.add(it) }

    state.firstLimitValue?.let { limitValues.add(it) }
    state.secondLimitValue?.let { limitValues.add(it) }

    // In the outer Box, later children draw over earlier ones, so the bottom strip sits over the
    // map area.
    Box {
        Box(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .align(Alignment.TopCenter),
        ) {
            LiveMapContent(
                points = state.route?.points,
                showRoute = showMap,
                followLocation = showRouteOnly,
                onMapMoved = { showMap = false },
                onMapDrawen = { showRouteOnly = true },
                onCurrentLocationChanged = onCurrentLocationChanged,
            )

            // Info button, only active once a route is known
            Box(
                modifier =
                    Modifier
                        .padding(16.dp)
                        .align(Alignment.TopEnd)
                        .background(Color.Gray, CircleShape)
                        .size(48.dp)
                        .clickable {
                            if (state.route != null) {
                                onInfoLiveDisplayClicked()
                            }
                        },
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_counter_live_display),
                    contentDescription = "",
                    modifier = Modifier.align(Alignment.Center),
                )
            }

            // Vertical paddings of 16, 82 and 148 dp stack the 48 dp buttons down from the top
            // with an 18 dp gap between them.
            Box(
                modifier =
                    Modifier
                        .padding(horizontal = 16.dp, vertical = 82.dp)
                        .align(Alignment.TopEnd)
                        .background(Color.Gray, CircleShape)
                        .size(48.dp)
                        .clickable { onSearchClicked() },
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_search_24),
                    contentDescription = "",
                    modifier = Modifier.align(Alignment.Center),
                )
            }

            // Setting showMap to true makes LiveMapContent recenter on each new position again
            // after a drag turned following off.
            Box(
                modifier =
                    Modifier
                        .padding(horizontal = 16.dp, vertical = 148.dp)
                        .align(Alignment.TopEnd)
                        .background(Color.Gray, CircleShape)
                        .size(48.dp)
                        .clickable { showMap = true },
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_navigation_location),
                    contentDescription = "",
                    modifier = Modifier.align(Alignment.Center),
                    tint = appColors().highlight,
                )
            }

            // Drawn last in the map Box, so this half-transparent layer covers the map and the
            // buttons while the ride is auto-paused.
            if (state.isAutoPaused) {
                Box(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .fillMaxHeight()
                            .align(Alignment.TopCenter)
                            .background(appColors().background.copy(alpha = 0.5f)),
                ) {
                    Column(
                        modifier = Modifier.align(Alignment.Center),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Box(
                            modifier =
                                Modifier
                                    .background(Color.Gray, CircleShape)
                                    .size(48.dp),
                        ) {
                            Icon(
                                painter = painterResource(R.drawable.ic_pause_live_display),
                                contentDescription = "",
                                modifier = Modifier.align(Alignment.Center),
                            )
                        }
                        Spacer(modifier = Modifier.padding(12.dp))
                        Icon(
                            painter = painterResource(R.drawable.ic_auto_pause_navigation),
                            contentDescription = "",
                            modifier =
                                Modifier
                                    .width(200.dp)
                                    .height(60.dp),
                            tint = Color.Black,
                        )
                    }
                }
            }
        }

        Box(
            modifier =
                Modifier
                    .align(Alignment.BottomCenter)
                    .background(Color.Black),
        ) {
            Column {
                Box(
                    modifier =
                        Modifier
                            .padding(16.dp)
                            .align(Alignment.End)
                            .background(Color.Gray, CircleShape)
                            .size(48.dp)
                            .clickable {
                                // Runs on the screen's coroutine scope. The pause callback runs
                                // first, and then the sheet with finish, resume and delete opens.
                                scope.launch {
                                    onPauseRideClicked()
                                    sheetState.isVisible.value = true
                                }
                            },
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_pause_live_display),
                        contentDescription = "",
                        modifier = Modifier.align(Alignment.Center),
                    )
                }
                Spacer(modifier = Modifier.height(16.dp))
                // Receives the three lists built above in route, performance, limit order.
                LiveValuesPanel(routeValues, performanceValues, limitValues)
            }
        }
    }
}
