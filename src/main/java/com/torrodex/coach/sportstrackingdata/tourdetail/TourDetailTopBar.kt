package com.torrodex.coach.sportstrackingdata.tourdetail

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.torrodex.coach.sportstrackingdata.bottomsheet.SheetStateHolder
import com.torrodex.coach.sportstrackingdata.components.AppScaffoldState
import kotlinx.coroutines.CoroutineScope

/**
 * Top bar of the tour detail: back, title and the "..." button that opens the scaffold's bottom
 * sheet (the back button closes it).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TourDetailTopBar(
    title: String,
    sheetState: SheetStateHolder,
    scope: CoroutineScope,
    scaffoldState: AppScaffoldState,
    onBackClicked: () -> Unit,
) {
    // The menu lives in the scaffold's sheet, so the bar drives the scaffold's visibility flag.
    val menuSheet = remember(sheetState, scaffoldState) {
        // Remembered per sheet and scaffold state, so recomposition keeps one holder; a new one is
        // made only when either changes.
        SheetStateHolder(sheetState.sheetState, scaffoldState.isBottomSheetVisible)
    }
    // The scaffold's scroll behaviour goes to the bar, so both share one scroll state.
    TourDetailScreens.TourDetailScaffold(
        title,
        scaffoldState.scrollBehavior,
        scope,
        menuSheet,
        onBackClicked,
    )
}
