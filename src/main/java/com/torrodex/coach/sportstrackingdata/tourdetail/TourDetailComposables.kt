/*
 * Builds the Compose UI for one tour's detail screen: a route map, distance and elevation figures,
 * an elevation chart and either an import or a ride button. TourDetailScreen collects the view
 * model's state and shows a shimmer placeholder while loading, an error dialog when the error text
 * is non-empty, and the tour content otherwise. The map bitmap passed to drawTourMap's snapshot
 * callback flows two ways: drawTourContent keeps it for its import button, and TourDetailScreen
 * keeps it for renaming. The bottom sheet menu only raises flags, and the rename or delete dialog
 * drawn after the scaffold then hands state.data to the caller's callbacks.
 */
package com.torrodex.coach.sportstrackingdata.tourdetail

import android.graphics.Bitmap
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.torrodex.coach.sportstrackingdata.button2.IconTextButton as AppButton
import com.torrodex.coach.sportstrackingdata.button.AppButtonDefaults
import com.torrodex.coach.sportstrackingdata.bottomsheet.AlertDialog
import com.torrodex.coach.sportstrackingdata.components.AppScaffold
import com.torrodex.coach.sportstrackingdata.components.rememberAppScaffoldState
import com.torrodex.coach.sportstrackingdata.label.Label as IconLabel
import com.torrodex.coach.sportstrackingdata.tours2.toPoints
import com.torrodex.coach.sportstrackingdata.shimmer.shimmer as shimmerEffect
import com.torrodex.coach.sportstrackingdata.bottomsheet.rememberSheetState
import com.torrodex.coach.sportstrackingdata.tourdetail.renameDeleteButtons as TourDetailMenu
import com.torrodex.coach.sportstrackingdata.theme.ThemeProvider as BrandFP
import com.torrodex.coach.sportstrackingdata.tour.ElevationChartPoint
import com.torrodex.coach.sportstrackingdata.tour.GpxPoint
import com.torrodex.coach.sportstrackingdata.tour.Tour
import com.torrodex.ebike.R
import com.torrodex.ride.tour.detail.TourDetailViewModel
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.mapbox.maps.extension.compose.MapEffect
import com.mapbox.maps.extension.compose.MapboxMap
import com.patrykandpatrick.vico.compose.axis.horizontal.rememberBottomAxis
import com.patrykandpatrick.vico.compose.axis.vertical.rememberStartAxis
import com.patrykandpatrick.vico.compose.chart.CartesianChartHost
import com.patrykandpatrick.vico.compose.chart.layer.rememberLineCartesianLayer
import com.patrykandpatrick.vico.compose.chart.layer.rememberLineSpec
import com.patrykandpatrick.vico.compose.chart.layout.fullWidth
import com.patrykandpatrick.vico.compose.chart.rememberCartesianChart
import com.patrykandpatrick.vico.compose.component.shape.shader.color
import com.patrykandpatrick.vico.compose.component.shape.shader.fromBrush
import com.patrykandpatrick.vico.core.axis.AxisItemPlacer
import com.patrykandpatrick.vico.core.chart.layout.HorizontalLayout
import com.patrykandpatrick.vico.core.component.shape.shader.DynamicShaders
import com.patrykandpatrick.vico.core.component.shape.shader.TopBottomShader
import com.patrykandpatrick.vico.core.component.text.VerticalPosition
import com.patrykandpatrick.vico.core.formatter.DecimalFormatValueFormatter
import com.patrykandpatrick.vico.core.model.CartesianChartModelProducer
import com.patrykandpatrick.vico.core.model.lineSeries
import kotlinx.coroutines.Dispatchers
import java.math.RoundingMode
import java.text.DecimalFormat

@Composable
fun drawTourMap(tourPoints: List<GpxPoint>?, snapShot: ((Bitmap) -> Unit)) {
    val bounds = LatLngBounds.Builder()
    tourPoints?.forEach { point -> bounds.include(LatLng(point.lat, point.lon)) }
    val routePoints = tourPoints.toPoints()
    val context = LocalContext.current

    // The map is a third of the screen height, so a 780 dp tall screen gives a 260 dp map.
    val screenHeight = LocalConfiguration.current.screenHeightDp
    MapboxMap(
        modifier = Modifier
            .fillMaxWidth()
            .height((screenHeight.toFloat() / 3).dp),
        content = {
            MapEffect(Unit) {
                MapRouteInitializer(
                    routePoints,
                    context,
                    snapShot
                )(this, it)
            }
        })
}

/**
 * Plots elevation against distance with Vico. points must be non-empty, because last() throws
 * NoSuchElementException on an empty list.
 */
@Composable
fun drawSampleChart(points: List<ElevationChartPoint>) {
    // the x step is a quarter of the last point's distance
    val maxRange = points.last().distance / 4
    // Both lists come from one map over the same list, so index i of xValues and index i of
    // yValues always describe the same point.
    val xValues: List<Float> = points.map { point -> point.distance }
    val yValues: List<Float> = points.map { point -> point.elevation }
    val bottomAxis = rememberBottomAxis(itemPlacer = remember { AxisItemPlacer.Horizontal.default() })
    // The producer is remembered, so it survives recomposition, and chart data reaches it only
    // through transactions on Dispatchers.Default.
    val chartUpdater = remember { CartesianChartModelProducer.build(Dispatchers.Default) }
    // updateChart captures the xValues and yValues of the composition that declared it.
    fun updateChart() {
        chartUpdater.tryRunTransaction {
            lineSeries { series(xValues, yValues) }
        }
    }
    // Keyed on Unit, the series is pushed once on first composition. A later composition with
    // different points does not run this effect again.
    LaunchedEffect(Unit) { updateChart() }
    // The lime brand color is converted to ARGB once, and both fade gradients below are derived
    // from that same base color.
    val color = BrandFP.colors.lime
    val colorInt = color.toArgb()
    // Under the line the fill goes from 50% alpha at the top to fully transparent further down.
    val topFadeColors =
        listOf(
            Color(colorInt).copy(alpha = 0.5f),
            Color(colorInt).copy(alpha = 0f)
        )
    // The mirrored gradient, transparent to 50% alpha, is used as TopBottomShader's bottom shader
    // for the area below the zero line. The fill is therefore densest next to the line on either
    // side of zero.
    val bottomFadeColors =
        listOf(
            Color(colorInt).copy(alpha = 0f),
            Color(colorInt).copy(alpha = 0.5f)
        )
    // Positive values get up to two decimals and negative values use the U+2212 minus sign. With
    // HALF_UP, 1.125 becomes "1.13", -1.125 becomes "−1.13", and 2.0 becomes "2".
    val decimalFormat = DecimalFormat("#.##;\u2212#.##")
    decimalFormat.roundingMode = RoundingMode.HALF_UP
    // getXStep returns a quarter of the last distance, so a route ending at 20 gives an x step of
    // 5 across the full-width layout.
    CartesianChartHost(
        chart = rememberCartesianChart(
            rememberLineCartesianLayer(
                lines = listOf(
                    rememberLineSpec(
                        shader = DynamicShaders.color(color),
                        thickness = 2.dp,
                        backgroundShader = TopBottomShader(
                            DynamicShaders.fromBrush(Brush.verticalGradient(topFadeColors)),
                            DynamicShaders.fromBrush(Brush.verticalGradient(bottomFadeColors))
                        ),
                        cap = StrokeCap.Round,
                        pointSize = 16.dp,
                        dataLabelVerticalPosition = VerticalPosition.Top,
                        dataLabelValueFormatter = DecimalFormatValueFormatter(decimalFormat)
                    )
                )
            ),
            startAxis = rememberStartAxis(),
            bottomAxis = bottomAxis,
        ),
        modelProducer = chartUpdater,
        horizontalLayout = HorizontalLayout.fullWidth(),
        getXStep = { maxRange }
    )
}

/**
 * Composable tour detail screen.
 *
 * It shows basic tour information, the map and drawer
 *
 * @param viewModel and object of [TourDetailViewModel]
 * @param onTourRenameTourClicked callback called when the user tags the name button on the contextual menu
 * @param onTourDeleteTourClicked callback called when the user clicks on the delete tour button.
 * @param onBackClicked callback called when the user clicks on the back button
 * @param onNavigateTourClicked callback call when the user clicks on button that will navigate to the navigation screen
 *
 */
@Composable fun TourDetailScreen(
    viewModel: TourDetailViewModel,
    onDismissErrorDialogClicked: () -> Unit,
    onSaveGpxTourClicked: (Tour, Bitmap?) -> Unit,
    onTourRenameTourClicked: ((Tour, String, Bitmap?) -> Unit),
    onTourDeleteTourClicked: (Tour) -> Unit,
    onBackClicked: () -> Unit,
    onNavigateTourClicked: (Tour) -> Unit,
) {
    // Each new emission of the view model's state flow recomposes the screen with the updated
    // loading, error and data values.
    val state by viewModel.stateFlow.collectAsState()
    val scaffoldState = rememberAppScaffoldState()
    val coroutineScope = rememberCoroutineScope()
    val sheetState = rememberSheetState()

    var showMapDownloadDialog by remember { mutableStateOf(false) }
    var showDeleteTourDialog by remember { mutableStateOf(false) }
    var showRenameTourDialog by remember { mutableStateOf(false) }
    // Holds the last bitmap reported by the map in drawTourContent. It stays null until the map
    // reports one, and it is handed to the rename callback.
    var snapShottedMap: Bitmap? by remember { mutableStateOf(null) }

    // The top bar falls back to the string resource when there is no data or the tour has no name.
    val title = state.data?.name
    AppScaffold(
        topBar = {
            TourDetailTopBar(
                title ?: stringResource(id = R.string.tours_new_tour_new_tour),
                sheetState,
                coroutineScope,
                scaffoldState,
                onBackClicked
            )
        },
        content = {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .nestedScroll(rememberNestedScrollInteropConnection())
            ) {
                // Loading takes precedence, so an error is shown only after isLoading turns false.
                if (state.isLoading) {
                    drawPlaceholder()
                } else {
                    // Both a null error and an empty error string count as success and show the
                    // content.
                    if (state.error.isNullOrEmpty()) {
                        drawTourContent(state,
                            onSaveGpxTourClicked = { tour, mapBitmap ->
                                onSaveGpxTourClicked(tour, mapBitmap)
                            },
                            snapShottedMap = { map ->
                                snapShottedMap = map
                            },
                            onNavigateTourClicked = { onNavigateTourClicked(it) }
                        )
                    } else {
                        // The error dialog is composed inside the scrolling column instead of the
                        // content. Dismissing it forwards to onDismissErrorDialogClicked.
                        AlertDialog(
                            title = stringResource(id = R.string.tours_import_invalid_title),
                            text = stringResource(id = R.string.tours_import_invalid_text),
                            dismissText = stringResource(id = R.string.button_cancel),
                            showConfirmButton = false,
                            showTextField = false,
                            onDismiss = {
                                showMapDownloadDialog = false
                                onDismissErrorDialogClicked()
                            },
                            onConfirm = {
                                showMapDownloadDialog = false
                            }
                        )
                    }
                }
            }
        },
        bottomSheetContent = {
            TourDetailMenu(
                onRenameClicked = { showRenameTourDialog = true },
                onDeleteClicked = { showDeleteTourDialog = true }
            )
        },
        state = scaffoldState,
        onBottomSheetDismissed = {},
    )
    // The dialog is composed after AppScaffold, outside it. Confirming clears the flag before
    // calling back, and the callback is skipped when no tour is loaded.
    if (showDeleteTourDialog) {
        AlertDialog(
            title = stringResource(id = R.string.tours_delete_title),
            text = stringResource(id = R.string.tours_delete_text),
            dismissText = stringResource(id = R.string.button_cancel),
            confirmText = stringResource(id = R.string.common_delete),
            showConfirmButton = true,
            showTextField = false,
            onDismiss = { showDeleteTourDialog = false },
            onConfirm = {
                showDeleteTourDialog = false
                state.data?.let { onTourDeleteTourClicked(it) }
            }
        )
    }
    // On confirm, the text typed in the dialog's field becomes the new name. The bottom sheet is
    // hidden, the dialog flag is cleared, and the tour, text and latest map bitmap are passed on.
    // The bitmap is null if the map has not yet reported one.
    if (showRenameTourDialog) {
        AlertDialog(
            title = stringResource(id = R.string.tours_new_tour_rename_title),
            text = stringResource(id = R.string.tours_new_tour_rename_text),
            dismissText = stringResource(id = R.string.button_cancel),
            confirmText = stringResource(id = R.string.common_validate),
            placeholder = stringResource(id = R.string.tours_new_tour_rename_placeholder),
            showConfirmButton = true,
            showTextField = true,
            onDismiss = { showRenameTourDialog = false },
            onConfirm = { editTextValue ->
                scaffoldState.isBottomSheetVisible.value = false
                showRenameTourDialog = false
                state.data?.let { onTourRenameTourClicked(it, editTextValue, snapShottedMap) }
            }
        )
    }
}

/**
 * Both values are shown exactly as given, with no number formatting, followed by a fixed km or m
 * unit.
 */
@Composable
fun drawDistanceElevation(distance: String?, elevation: String?) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 20.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // The two columns share the row equally through weight(1f). The left one keeps default
        // start alignment, and the right one aligns its text and label to the end.
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight()
                .padding(start = 20.dp),
            verticalArrangement = Arrangement.Center
        ) {
            Text(
                stringResource(id = R.string.ride_live_performances_distance_title),
                modifier = Modifier,
                textAlign = TextAlign.Center,
                style = BrandFP.typography.body
            )
            IconLabel(
                modifier = Modifier.padding(top = 4.dp),
                text = "${distance} km",
                icon = R.drawable.icn_distance
            )
        }
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight()
                .padding(end = 20.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.End
        ) {
            Text(
                stringResource(id = R.string.ride_live_performances_elevation_title),
                modifier = Modifier,
                textAlign = TextAlign.Center,
                style = BrandFP.typography.body
            )
            IconLabel(
                modifier = Modifier.padding(top = 4.dp),
                text = "${elevation} m",
                icon = R.drawable.icn_elevation
            )
        }
    }

}

/**
 * Shimmer boxes stand in for content while loading: a 20 dp tall bar taking the row's remaining
 * width beside a 90 dp square, and a 16 dp square aligned to the end below them.
 */
@Composable
fun drawPlaceholder() {
    Column {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly
        ) {
            Box(
                Modifier
                    .padding(end = 16.dp)
                    .weight(1f)
                    .height(20.dp)
                    .width(0.dp)
                    .shimmerEffect()
            )
            Box(
                Modifier
                    .size(90.dp)
                    .shimmerEffect()
            )
        }
        Box(
            Modifier
                .padding(top = 16.dp)
                .size(16.dp)
                .align(Alignment.End)
                .shimmerEffect()
        )
    }
}

/**
 * Lays out the map, the distance and elevation row, the optional chart and one action button, all
 * from state.data. Every piece tolerates a null tour by passing null properties or skipping the
 * action.
 */
@Composable
fun drawTourContent(
    state: TourDetailState,
    onSaveGpxTourClicked: (Tour, Bitmap?) -> Unit,
    snapShottedMap: (Bitmap) -> Unit,
    onNavigateTourClicked: (Tour) -> Unit,
) {
    val tour = state.data
    // A local copy of the map bitmap, so the import button can send it without relying on the
    // parent's state.
    var snapShotmap: Bitmap? by remember { mutableStateOf(null) }

    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Each reported bitmap is stored locally for import and also forwarded to the parent for
        // rename.
        drawTourMap(tour?.points, {
            snapShotmap = it
            snapShottedMap(it)
        })
        drawDistanceElevation(tour?.distance, tour?.elevation)
        Spacer(modifier = Modifier.height(16.dp))

        // The chart is drawn only when the tour has altitude data, and that list must be non-empty
        // for drawSampleChart.
        tour?.altitudeDataChart?.let { drawSampleChart(it) }

        Spacer(modifier = Modifier.height(16.dp))

        // An imported tour offers riding it, while a tour that is not yet imported offers
        // importing it. Either click does nothing when no tour is loaded.
        if (state.isAlreadyImported) {
            AppButton(
                text = stringResource(id = R.string.tours_button_ride_this_tour),
                modifier = Modifier.padding(bottom = 32.dp),
                colors = AppButtonDefaults.primaryColors(),
                onClick = { tour?.let { onNavigateTourClicked(it) } }
            )
        } else {
            AppButton(
                text = stringResource(id = R.string.tours_header_action_import),
                modifier = Modifier.padding(bottom = 32.dp),
                colors = AppButtonDefaults.primaryColors(),
                onClick = { tour?.let { tour ->
                    val points = tour.points ?: return@let
                    // This point is reached only with non-null points, because a null list
                    // returned from the let above and nothing was saved. The new Tour is built
                    // from just these five properties of the loaded tour.
                    val importedTour = Tour(
                        points = points,
                        name = tour.name,
                        distance = tour.distance,
                        elevation = tour.elevation,
                        altitudeDataChart = tour.altitudeDataChart
                    )
                    // snapShotmap is still null when the map has not yet produced a bitmap, so the
                    // save callback must accept a missing image.
                    onSaveGpxTourClicked(importedTour, snapShotmap)
                }
                }
            )
        }
    }
}
