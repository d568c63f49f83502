package com.torrodex.coach.sportstrackingdata.tours

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.torrodex.coach.sportstrackingdata.bottomsheet.ModalBottomSheet
import com.torrodex.coach.sportstrackingdata.bottomsheet.rememberSheetState
import com.torrodex.coach.sportstrackingdata.tour.Tour
import com.torrodex.ebike.R
import com.torrodex.ride.tour.mainTour.ToursViewModel

/**
 * The tours screen: the top bar with its import action, the tours list of the view model's state
 * and the import sheet, whose button lets the user pick a GPX file. The picked file goes to
 * onGPXFileSelected with its name (without extension) as the tour name.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ToursScreen(
    viewModel: ToursViewModel,
    onGPXFileSelected: (Uri, String) -> Unit,
    onTourDetailSelected: (Tour) -> Unit,
    onTourRenameTourClicked: (Tour, String) -> Unit,
    onTourDeleteTourClicked: (Tour) -> Unit,
    onNavigateTourClicked: (Tour) -> Unit,
) {
    // Each new view-model state recomposes the screen.
    val state by viewModel.stateFlow.collectAsState()
    val scope = rememberCoroutineScope()
    val sheetState = rememberSheetState()
    // Raised once a file is picked, until the tour detail takes over.
    val showLoading = remember { mutableStateOf(false) }
    // Pinned: the top bar never scrolls away; the nested scroll only feeds its look.
    val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior()
    val context = LocalContext.current
    // A null uri means the picker was cancelled; loading stays off then.
    val gpxPicker = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) {
            // Loading is raised before the file is handed over, so the indicator is up while the
            // tour is read.
            showLoading.value = true
            onGPXFileSelected(uri, gpxFileName(context, uri))
        }
    }
    // onDismissRequest does nothing: the import button hides the sheet itself before launching the
    // picker.
    ModalBottomSheet(
        content = {
            Scaffold(
                modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
                topBar = {
                    TourScaffold(stringResource(id = R.string.menu_tours), scrollBehavior, scope, sheetState, state)
                },
            ) { padding ->
                Box(Modifier.padding(padding)) {
                    // The list overload gets the loading MutableState itself, not its value.
                    ToursScreen(
                        scope,
                        sheetState,
                        showLoading,
                        state,
                        onTourDetailSelected,
                        onTourRenameTourClicked,
                        onTourDeleteTourClicked,
                        onNavigateTourClicked,
                    )
                }
            }
        },
        sheetContent = {
            ImportActionSheet(onImportGPXClicked = {
                sheetState.hide()
                gpxPicker.launch("*/*")
            })
        },
        sheetState = sheetState,
        onDismissRequest = {},
    )
}

/** The display name of the picked file without its extension, or "" when it has none. */
private fun gpxFileName(context: Context, uri: Uri): String {
    // DISPLAY_NAME comes first; with no row or a null name the last path segment is used, then an
    // empty name. use closes the cursor.
    val name = context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
        ?.use { cursor -> if (cursor.moveToFirst()) cursor.getString(0) else null }
        ?: uri.lastPathSegment
        ?: ""
    // With no dot the whole name is kept; "alps.tour.gpx" gives "alps.tour".
    return name.substringBeforeLast('.')
}
