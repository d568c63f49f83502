/*
 * Renders a scrollable list of tour rows, plus the delete and rename dialogs that act on a chosen
 * tour. TourList keeps three pieces of remembered state: the selected tour and one visibility flag
 * per dialog. It passes all three to DraggableListItems for every row, so rows can set them and
 * the dialogs below react on the next recomposition. Confirming a dialog clears its flag and
 * forwards the selected tour (and, for rename, the typed text) to the caller, while dismissing
 * only clears the flag. TourCard draws one row, reporting a card tap as a detail selection and a
 * direction-icon tap as a navigation request.
 */
package com.torrodex.coach.sportstrackingdata.draggable

import android.net.Uri
import androidx.compose.foundation.Image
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
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.torrodex.coach.sportstrackingdata.bottomsheet.AlertDialog
import com.torrodex.coach.sportstrackingdata.label.Label
import com.torrodex.coach.sportstrackingdata.theme.ThemeProvider
import com.torrodex.coach.sportstrackingdata.tour.Tour
import com.torrodex.ebike.R

/**
 * Draws one fixed 100 dp tall card with a thumbnail, the name, distance and elevation, a vertical
 * divider and a direction icon. The whole Surface is clickable for details, but the icon has its
 * own clickable, which takes taps that land on the icon.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun TourCard(tour: Tour, onTourDetailSelected: (Tour) -> Unit, onNavigateTourClicked: (Tour) -> Unit) {
    Column(
        modifier = Modifier
            .height(100.dp)
            .fillMaxWidth()
            .padding(vertical = 4.dp)
            .background(Color.White),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Surface(
            onClick = { onTourDetailSelected(tour) },
            modifier = Modifier.fillMaxSize(),
            enabled = true,
            shape = RoundedCornerShape(4.dp),
            color = Color.Transparent,
            contentColor = contentColorFor(Color.Transparent)
        ) {
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.White)
            ) {
                // The snapshot image is cropped to fill an 80 dp square inside 8 dp of padding, so
                // odd aspect ratios keep the row height intact.
                AsyncImage(
                    model = Uri.parse(tour.snapShot) ?: R.drawable.tour_default, contentDescription = "", modifier = Modifier
                        .padding(8.dp)
                        .size(80.dp),
                    contentScale = ContentScale.Crop
                )
                Column(modifier = Modifier
                    .weight(1f)
                    .background(Color.White)) {
                    // A null name shows as empty text, and long names stay on one line ending in
                    // an ellipsis instead of growing the fixed-height card.
                    Text(text = tour.name ?: "", style = ThemeProvider.typography.body1, modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 12.dp, end = 4.dp, bottom = 4.dp),
                        textAlign = TextAlign.Start,
                        overflow = TextOverflow.Ellipsis,
                        softWrap = false,
                        maxLines = 1)
                    // This weighted spacer takes up the free height of the column, which pushes
                    // the distance/elevation row to the bottom of the card.
                    Spacer(modifier = Modifier.weight(1f))
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(Color.White)
                            .padding(end = 8.dp, bottom = 12.dp)
                    ) {
                        // Values are printed as they are, with a unit appended, so a distance of
                        // 12.5 reads "12.5 km". The weighted spacer between the two labels pushes
                        // elevation to the right edge.
                        Label(icon = R.drawable.icn_distance, text = "${tour.distance} km", modifier = Modifier)
                        Spacer(modifier = Modifier.weight(1f))
                        Label(icon = R.drawable.icn_elevation, text = "${tour.elevation} m", modifier = Modifier)
                    }
                }
                // Fills the card height as a 1 dp vertical line, separating the tour info from the
                // navigation icon.
                Divider(
                    modifier = Modifier
                        .fillMaxHeight()
                        .width(1.dp),
                    color = ThemeProvider.colors.divider
                )
                Box(
                    Modifier
                        .padding(horizontal = 16.dp)
                        .alignByBaseline()
                ) {
                    Image(painter = painterResource(id = R.drawable.icn_direction), contentDescription = "", modifier = Modifier
                        .size(24.dp)
                        .align(Alignment.Center)
                        .clickable {
                            onNavigateTourClicked(tour)
                        })
                }
            }
        }
    }
}

@Composable
fun TourList(
    list: List<Tour>,
    onTourDetailSelected: (Tour) -> Unit,
    onTourRenameTourClicked: (Tour, String) -> Unit,
    onTourDeleteTourClicked: (Tour) -> Unit,
    onNavigateTourClicked: (Tour) -> Unit
) {
    // Remembered so the scroll position survives recomposition of the list.
    val lazyListState = rememberLazyListState()
    val density = LocalDensity.current
    // Converts 100 dp to pixels for the current screen, which matches the row height passed below.
    // At a density of 2.0 this gives 200f.
    val itemSpacing = with(density){ 100.toFloat().dp.toPx() }
    // Stays null until a row stores a tour here. Both dialogs act only on a non-null value, and it
    // is not reset when a dialog closes.
    val selectedItem = remember { mutableStateOf<Tour?>(null) }
    val showDeleteDialog = remember { mutableStateOf(false) }
    // These flags are shared by every row, so any row setting one to true opens the matching
    // dialog below.
    val showRenameDialog = remember { mutableStateOf(false) }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFFF7F8F9))
    ){
        LazyColumn(
            state = lazyListState,
        ) {
            // Each tour gets one draggable row. The shared state objects are passed as holders
            // rather than values, so writes from a row reach this composable.
            items(list) { tour ->
                DraggableListItems(
                    tour,
                    100.dp,
                    onTourDetailSelected,
                    onNavigateTourClicked,
                    itemSpacing,
                    showRenameDialog,
                    selectedItem,
                    showDeleteDialog
                )
            }
        }
    }

    // Shown only while the flag is true. The dialog is read-only, so no text is collected for
    // deletion.
    if (showDeleteDialog.value) {
        AlertDialog(
            dialogueTitle = stringResource(R.string.tours_delete_title),
            dialogueSubTitle = stringResource(R.string.tours_delete_text),
            dismissText = stringResource(R.string.button_cancel),
            confirmText = stringResource(R.string.common_delete),
            isEditable = false,
            isOptionalEdit = true,
            onDismissRequest = { showDeleteDialog.value = false },
            onConfirmation = { _ ->
                showDeleteDialog.value = false
                selectedItem.value?.let { onTourDeleteTourClicked(it) }
            })

    }
    // Uses the same AlertDialog in editable mode with a placeholder guide text, so the user can
    // type the new name.
    if (showRenameDialog.value) {
        AlertDialog(
            dialogueTitle = stringResource(R.string.tours_new_tour_rename_title),
            dialogueSubTitle = stringResource(R.string.tours_new_tour_rename_text),
            dismissText = stringResource(R.string.button_cancel),
            confirmText = stringResource(R.string.common_validate),
            isEditable = true,
            isOptionalEdit = true,
            guideText = stringResource(R.string.tours_new_tour_rename_placeholder),
            onDismissRequest = { showRenameDialog.value = false },
            onConfirmation = { editTextValue ->
                showRenameDialog.value = false
                selectedItem.value?.let { item -> onTourRenameTourClicked(item, editTextValue) }
            })
    }
}
