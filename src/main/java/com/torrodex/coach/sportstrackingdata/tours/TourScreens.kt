/*
 * Composables that render the tours area: shimmer placeholders while loading, the user's tour
 * list, a GPX import prompt when the list is empty, or a coming-soon message when import isn't
 * offered. ToursScreen picks one of these from the TourState flags and passes its callbacks
 * unchanged through TourListContent down to TourList. The import button launches a coroutine on
 * the caller's scope to show the shared bottom sheet. A separate MutableState flag draws a
 * PullToRefresh indicator over the card, whichever branch is shown.
 */
package com.torrodex.coach.sportstrackingdata.tours

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.torrodex.coach.sportstrackingdata.button2.IconTextButton as SportsButton
import com.torrodex.coach.sportstrackingdata.button2.getButtonColors as primaryButtonColors
import com.torrodex.coach.sportstrackingdata.shimmer.shimmer
import com.torrodex.coach.sportstrackingdata.appbar.PullToRefresh
import com.torrodex.coach.sportstrackingdata.tour.Tour
import com.torrodex.coach.sportstrackingdata.bottomsheet.SheetStateHolder
import com.torrodex.coach.sportstrackingdata.theme.appColors
import com.torrodex.coach.sportstrackingdata.theme.appTypography
import com.torrodex.coach.sportstrackingdata.draggable.TourList
import com.torrodex.ebike.R
import kotlinx.coroutines.launch

// Placeholder row shown while the tours are loading.
@Composable
fun SkeletonTourItem() {
    // The 100dp height with 4dp vertical padding leaves 92dp for the row. The white backgrounds on
    // each nested container keep the placeholder opaque against the grey screen behind the card.
    Column(
        modifier = Modifier
            .height(100.dp)
            .fillMaxWidth()
            .padding(vertical = 4.dp)
            .background(color = Color.White),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            modifier = Modifier
                .fillMaxSize()
                .background(color = Color.White)
        ) {
            // Padding comes before size, so the 8dp acts as an outer margin and the shimmer fills
            // the full 80dp square, standing in for a tour thumbnail.
            Box(
                modifier = Modifier
                    .padding(8.dp)
                    .size(80.dp)
                    .shimmer()
            )

            // weight(1f) gives this text column all the row width left after the thumbnail, the
            // divider and the trailing icon box.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .background(color = Color.White)
                    .padding(start = 8.dp)
            ) {
                // Padding is applied after the fixed size and before shimmer, so it eats into the
                // 160x16dp box: the shimmer covers 156x8dp, offset 4dp right and 8dp down.
                Box(
                    modifier = Modifier
                        .width(160.dp)
                        .height(16.dp)
                        .padding(start = 4.dp, top = 8.dp)
                        .shimmer()
                )

                // Pushes the bottom row of small placeholders to the bottom of the text column,
                // leaving the title placeholder at the top.
                Spacer(modifier = Modifier.weight(1f))

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(color = Color.White)
                        .padding(end = 12.dp, bottom = 12.dp)
                ) {
                    Box(
                        modifier = Modifier
                            .width(50.dp)
                            .height(16.dp)
                            .padding(start = 2.dp)
                            .shimmer()
                    )

                    // Takes the free width between the two 50dp placeholders, so they sit at the
                    // left and right ends of the row, inside its 12dp end padding.
                    Spacer(modifier = Modifier.weight(1f))

                    Box(
                        modifier = Modifier
                            .width(50.dp)
                            .height(16.dp)
                            .padding(start = 2.dp)
                            .shimmer()
                    )
                }
            }

            // fillMaxHeight with a 1dp width makes this a vertical separator between the text area
            // and the trailing icon placeholder.
            Divider(
                modifier = Modifier
                    .fillMaxHeight()
                    .width(1.dp),
                color = appColors().divider
            )

            // CenterVertically centres this 40dp shimmer in the row's height, independent of the
            // text column's layout.
            Box(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .size(40.dp)
                    .align(Alignment.CenterVertically)
                    .shimmer()
            )
        }
    }
}

@Composable
fun SkeletonTourList() {
    // Five items at 100dp plus five 16dp spacers take 580dp; with 60dp of padding above and below,
    // the column asks for 700dp in total.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(vertical = 60.dp)
            .background(color = Color.White),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        repeat(5) {
            SkeletonTourItem()
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}

@Composable
fun ToursScreen(
    scope: kotlinx.coroutines.CoroutineScope,
    sheetState: SheetStateHolder,
    showLoading: MutableState<Boolean>,
    state: TourState,
    onTourDetailSelected: (Tour) -> Unit,
    onTourRenameTourClicked: (Tour, String) -> Unit,
    onTourDeleteTourClicked: (Tour) -> Unit,
    onNavigateTourClicked: (Tour) -> Unit
) {
    // A Box stacks its children, so the PullToRefresh added last is drawn on top of the tours
    // card.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = Color(0xFFF7F8F9))
    ) {

        // RoundedCornerShape with an Int takes a percentage, so the corners round by 8% of the
        // card's smaller side, not 8dp. The clip comes before the white background, so the
        // background is painted with the rounded corners.
        Box(modifier = Modifier
            .fillMaxWidth()
            .padding(20.dp)
            .clip(RoundedCornerShape(8))
            .background(color = Color.White)
        ) {
            // isLoading is checked first, so the skeleton shows while loading even if
            // isImportGpxAvailable is already true.
            if (state.isLoading) {
                SkeletonTourList()
            } else if (state.isImportGpxAvailable) {
                TourListContent(
                    state = state,
                    scope = scope,
                    sheetState = sheetState,
                    onTourDetailSelected = onTourDetailSelected,
                    onTourRenameTourClicked = onTourRenameTourClicked,
                    onTourDeleteTourClicked = onTourDeleteTourClicked,
                    onNavigateTourClicked = onNavigateTourClicked
                )
            } else {
                // Reached only when the screen isn't loading and GPX import isn't available. In
                // that case the tour list isn't drawn at all.
                EmptyToursMessage()
            }
        }

        // Reading showLoading.value inside composition makes this screen recompose whenever the
        // flag changes, adding or removing the indicator.
        if (showLoading.value) {
            PullToRefresh()
        }
    }
}

@Composable
fun EmptyToursMessage() {
    Column(
        modifier = Modifier.padding(bottom = 24.dp)
    ) {
        Image(
            painter = painterResource(R.drawable.ic_comingsoon),
            contentDescription = "null",
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Max)
        )
        Text(
            text = stringResource(R.string.my_tours_no_tours_coming_soon_title),
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 20.dp,
                    top = 16.dp,
                    end = 20.dp,
                    bottom = 32.dp
                ),
            textAlign = TextAlign.Center,
            style = appTypography().title
        )
        // Same padding as the title, so the 32dp below the title and the 16dp above this text add
        // up to a 48dp gap between them.
        Text(
            text = stringResource(R.string.my_tours_no_tours_coming_soon_description),
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 20.dp,
                    top = 16.dp,
                    end = 20.dp,
                    bottom = 32.dp
                ),
            textAlign = TextAlign.Center,
            style = appTypography().body
        )
    }
}

@Composable
fun TourListContent(
    state: TourState,
    scope: kotlinx.coroutines.CoroutineScope,
    sheetState: SheetStateHolder,
    onTourDetailSelected: (Tour) -> Unit,
    onTourRenameTourClicked: (Tour, String) -> Unit,
    onTourDeleteTourClicked: (Tour) -> Unit,
    onNavigateTourClicked: (Tour) -> Unit
) {
    val tours = state.tours

    // Treats a null list and an empty list alike. Both show the import prompt instead of handing
    // TourList an empty list.
    if (tours.isNullOrEmpty()) {
        ImportGpxSheet(scope, sheetState)
    }
    else {
        // The four callbacks are passed through unchanged, so TourList's events reach the same
        // handlers the screen's caller supplied.
        TourList(
            list = tours,
            onTourDetailSelected = onTourDetailSelected,
            onTourRenameTourClicked = onTourRenameTourClicked,
            onTourDeleteTourClicked = onTourDeleteTourClicked,
            onNavigateTourClicked = onNavigateTourClicked
        )
    }
}

@Composable
fun ImportGpxSheet(
    scope: kotlinx.coroutines.CoroutineScope,
    sheetState: SheetStateHolder
) {
    // Draws only the prompt and the button. The sheet itself belongs to the SheetStateHolder and
    // is displayed wherever that holder is used.
    Column(modifier = Modifier.padding(bottom = 24.dp)) {
        Image(
            painter = painterResource(R.drawable.ic_comingsoon),
            contentDescription = "null",
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Max)
        )
        Text(
            text = stringResource(R.string.tours_notours_helptext),
            modifier = Modifier
                .fillMaxWidth().padding(
                    start = 20.dp,
                    top = 16.dp,
                    end = 20.dp,
                    bottom = 32.dp
                ),
            textAlign = TextAlign.Center,
            style = appTypography().body
        )
        // sheetState.show() is called from a coroutine launched on the caller's scope, so the
        // click handler returns at once and the call lives as long as that scope.
        SportsButton(
            text = stringResource(R.string.tours_button_import_gpx),
            modifier = Modifier.fillMaxWidth().padding(horizontal = 28.dp),
            colors = primaryButtonColors(),
            onClick = { scope.launch { sheetState.show() } }
        )
    }
}
