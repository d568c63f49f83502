package com.torrodex.coach.sportstrackingdata.bottomsheet

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * State of a modal bottom sheet: the sheet is in the composition only while showBottomSheet is
 * true, and sheetState drives the material sheet itself.
 */
@OptIn(ExperimentalMaterial3Api::class)
class SheetStateHolder(
    val sheetState: SheetState,
    val showBottomSheet: MutableState<Boolean>,
) {
    fun show() {
        showBottomSheet.value = true
    }

    /**
     * hide only drops the sheet from the composition; it does not animate sheetState.
     */
    fun hide() {
        showBottomSheet.value = false
    }
}

/**
 * The sheet starts hidden; the holder survives recompositions.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun rememberSheetState(): SheetStateHolder {
    val sheetState = rememberModalBottomSheetState()
    // Keyed on sheetState, so a new material state also gives a new holder with the flag reset to
    // false.
    return remember(sheetState) { SheetStateHolder(sheetState, mutableStateOf(false)) }
}

/**
 * Draws content, and on top of it the sheet with sheetContent while the holder's flag is set.
 * Dismissing the sheet clears the flag before onDismissRequest runs.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ModalBottomSheet(
    content: @Composable () -> Unit,
    sheetContent: @Composable () -> Unit,
    sheetState: SheetStateHolder,
    onDismissRequest: () -> Unit,
) {
    // content is always drawn, whether or not the sheet is shown.
    content()
    if (sheetState.showBottomSheet.value) {
        // Remembered per holder and callback, so a new onDismissRequest lambda builds a new
        // action.
        val dismissAction = remember(sheetState, onDismissRequest) {
            DismissSheetAction(sheetState, onDismissRequest)
        }
        androidx.compose.material3.ModalBottomSheet(
            onDismissRequest = dismissAction,
            modifier = Modifier.fillMaxWidth(),
            sheetState = sheetState.sheetState,
            shape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp),
        ) {
            sheetContent()
        }
    }
}
