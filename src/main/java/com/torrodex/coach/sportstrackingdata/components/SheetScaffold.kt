/*
 * Lets callers written in the lowered composer form show Material3's ModalBottomSheet. It runs
 * inside the given composer through composeIn. Packed colours go through Color3.toColor and sizes
 * become dp. Each bit set in the default mask replaces the passed value with the Material default.
 * The lowered drag-handle and content lambdas are wrapped as ordinary composable lambdas.
 */
package com.torrodex.coach.sportstrackingdata.components

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetDefaults
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import com.torrodex.coach.sportstrackingdata.graphics.Color3
import com.torrodex.coach.sportstrackingdata.lambdas.ComposableLambda

/**
 * Material3's modal bottom sheet called in the lowered form: colours as packed values, sizes as
 * dp values, the drag handle and the content as composable lambdas, and the default mask saying
 * which arguments stand for their defaults (8: the maximum width, 128: the tonal elevation, 1024:
 * the window insets, 2048: the properties).
 */
@OptIn(ExperimentalMaterial3Api::class)
object SheetScaffold {
    fun show(
        onDismissRequest: () -> Unit,
        modifier: Modifier,
        sheetState: SheetState,
        sheetMaxWidth: Float,
        shape: Shape,
        containerColor: Long,
        contentColor: Long,
        tonalElevation: Float,
        scrimColor: Long,
        dragHandle: ComposableLambda?,
        windowInsets: WindowInsets?,
        properties: ModalBottomSheetProperties?,
        content: ComposableLambda,
        composer: Composer,
        changed: Int,
        changed1: Int,
        default: Int,
    ) {
        // composeIn runs this block with change mask 0, so the sheet decides for itself what to
        // recompose.
        composeIn(composer) {
            // A null handle stays null, so the sheet draws no drag handle. Otherwise the lowered
            // lambda is called with the composer current at the handle's place and mask 0.
            val handle: (@Composable () -> Unit)? = dragHandle?.let { lambda -> { lambda(currentComposer, 0) } }
            // A default bit wins over the passed value. For example, default = 8 + 128 = 136 uses
            // SheetMaxWidth and 0 dp elevation but keeps the given insets and properties. A null
            // insets or properties value also falls back to the default.
            ModalBottomSheet(
                onDismissRequest = onDismissRequest,
                modifier = modifier,
                sheetState = sheetState,
                sheetMaxWidth = if ((default and 8) != 0) BottomSheetDefaults.SheetMaxWidth else sheetMaxWidth.dp,
                shape = shape,
                containerColor = Color3.toColor(containerColor),
                contentColor = Color3.toColor(contentColor),
                tonalElevation = if ((default and 128) != 0) 0.dp else tonalElevation.dp,
                scrimColor = Color3.toColor(scrimColor),
                dragHandle = handle,
                contentWindowInsets = {
                    if ((default and 1024) != 0 || windowInsets == null) BottomSheetDefaults.windowInsets else windowInsets
                },
                properties = if ((default and 2048) != 0 || properties == null) ModalBottomSheetDefaults.properties else properties,
            ) {
                // The lowered content takes the sheet's column scope as its first argument, then
                // the current composer and mask 0.
                content(this, currentComposer, 0)
            }
        }
    }
}
