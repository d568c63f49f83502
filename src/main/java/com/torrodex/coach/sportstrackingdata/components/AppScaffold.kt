package com.torrodex.coach.sportstrackingdata.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import com.torrodex.coach.sportstrackingdata.bottomsheet.ModalBottomSheet
import com.torrodex.coach.sportstrackingdata.bottomsheet.SheetStateHolder

/**
 * State of an [AppScaffold]: whether its bottom sheet shows, and how its top bar follows the
 * scrolling content.
 */
@OptIn(ExperimentalMaterial3Api::class)
class AppScaffoldState(
    val isBottomSheetVisible: MutableState<Boolean>,
    val scrollBehavior: TopAppBarScrollBehavior,
)

/**
 * The bottom sheet starts hidden; the top bar stays pinned while the content scrolls.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun rememberAppScaffoldState(): AppScaffoldState {
    /**
     * The top bar stays in place instead of collapsing as the content scrolls.
     */
    val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior()
    /**
     * Keyed on scrollBehavior: if a different behaviour comes back, the state is rebuilt and the
     * sheet flag starts again at false.
     */
    return remember(scrollBehavior) { AppScaffoldState(mutableStateOf(false), scrollBehavior) }
}

/**
 * Screen layout with a top bar above the content and a modal bottom sheet holding
 * bottomSheetContent while state.isBottomSheetVisible is set. Dismissing the sheet clears the flag
 * before onBottomSheetDismissed runs.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppScaffold(
    topBar: @Composable () -> Unit,
    content: @Composable () -> Unit,
    bottomSheetContent: @Composable () -> Unit,
    state: AppScaffoldState,
    onBottomSheetDismissed: () -> Unit,
) {
    // Remembered, so the sheet keeps its position across recompositions.
    val sheetState = rememberModalBottomSheetState()
    // Keyed on both values, so a new AppScaffoldState gets a new holder bound to its own
    // visibility flag.
    val sheet = remember(sheetState, state) { SheetStateHolder(sheetState, state.isBottomSheetVisible) }
    // The Scaffold sits in the sheet's content slot. Its inner padding keeps the content below the
    // top bar, and the nested-scroll connection passes content scrolling to the top bar's
    // behaviour.
    ModalBottomSheet(
        content = {
            Scaffold(
                modifier = Modifier.nestedScroll(state.scrollBehavior.nestedScrollConnection),
                topBar = topBar,
            ) { padding ->
                Box(Modifier.padding(padding)) { content() }
            }
        },
        sheetContent = bottomSheetContent,
        sheetState = sheet,
        onDismissRequest = onBottomSheetDismissed,
    )
}
